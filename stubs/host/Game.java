// Stand-in for the game: one ServerLevel, the mod created as Forge creates it, and a console that
// reads one command a line from standard input and answers on standard output.
package host;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norvatro.chargedmobs.api.ChargedEntity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class Game {
    private static final String MOD_CLASS = "com.norvatro.chargedmobs.forge.ChargedMobsForge";
    private static final List<Attribute> ATTRIBUTES = List.of(Attributes.f_22276_, Attributes.f_22277_, Attributes.f_22278_, Attributes.f_22279_,
            Attributes.f_22280_, Attributes.f_22281_, Attributes.f_22282_, Attributes.f_22284_, Attributes.f_22285_, Attributes.f_22287_);
    private final ServerLevel level = new ServerLevel();
    private final List<Entity> entities;
    private final PrintStream out;

    @SuppressWarnings("unchecked")
    public Game(PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        this.entities = (List<Entity>) level.m_8583_();
        Class.forName(MOD_CLASS).getConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            game.run(line.trim());
        }
    }

    public void run(String command) {
        String[] words = command.split("\\s+");
        try {
            switch (words[0]) {
                case "weather" -> level.m_46734_(words[1].equals("rain") ? 1 : 0);
                case "summon" -> {
                    ResourceLocation id = ResourceLocation.m_135820_(words[1]);
                    EntityType<?> type = BuiltInRegistries.f_256780_.m_6612_(id).orElse(null);
                    if (type == null) {
                        out.println("Unknown entity: " + id);
                        return;
                    }
                    level.m_7967_(type.m_20615_(level));
                    out.println("#" + entities.size() + " " + id);
                }
                case "tick" -> {
                    // Only each entity's own tick is run; a Minecraft server tick also advances
                    // weather, chunks and the level itself.
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) entities.forEach(Entity::m_8119_);
                }
                case "lightning" -> {
                    EntityType<?> bolt = BuiltInRegistries.f_256780_.m_6612_(ResourceLocation.m_135820_("lightning_bolt")).orElseThrow();
                    // The bolt is never added to the level or ticked; the named entity is handed
                    // it directly, whatever its distance, whereas Minecraft's bolt strikes the
                    // entities near it as it ticks.
                    entity(words[1]).m_8038_(level, (LightningBolt) bolt.m_20615_(level));
                }
                case "list" -> {
                    for (int n = 1; n <= entities.size(); n++) out.println(describe(n, entities.get(n - 1)));
                }
                // Entities are copied through NBT in memory, instead of the world being saved and
                // reloaded from disk.
                case "reload" -> entities.replaceAll(entity -> {
                    CompoundTag saved = entity.m_20240_(new CompoundTag());
                    Entity loaded = entity.m_6095_().m_20615_(level);
                    loaded.m_20258_(saved);
                    return loaded;
                });
                case "render" -> render((LivingEntity) entity(words[1]));
                default -> out.println("Unknown command: " + command);
            }
        } catch (RuntimeException e) {
            out.println("Error: " + e);
        }
    }

    private Entity entity(String number) {
        return entities.get(Integer.parseInt(number) - 1);
    }

    private String describe(int n, Entity entity) {
        StringBuilder line = new StringBuilder("#" + n + " " + BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_()));
        line.append(" charged=").append(entity instanceof ChargedEntity charged && charged.chargedMobs_1_21_4$isCharged());
        if (entity instanceof LivingEntity living) {
            for (Attribute attribute : ATTRIBUTES) {
                AttributeInstance instance = living.m_21051_(attribute);
                if (instance != null) line.append(' ').append(attribute.m_22087_().replace("attribute.name.", "")).append('=').append(instance.m_22135_());
            }
        }
        return line.append(' ').append(entity.m_20240_(new CompoundTag())).toString();
    }

    private void render(LivingEntity entity) {
        EntityModel<LivingEntity> model = new EntityModel<>() {
            @Override
            public void m_6973_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            }

            @Override
            public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            }
        };
        // Renders with an empty model and context, and prints each requested render type instead
        // of drawing.
        new LivingEntityRenderer<>(new EntityRendererProvider.Context(), model, 0.5F) {}
                .m_7392_(entity, 0, 0, new PoseStack(), type -> {
                    out.println(type);
                    return new VertexConsumer() {};
                }, 0xF000F0);
    }
}
