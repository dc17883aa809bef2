// Stand-in for Minecraft's CompoundTag: named values, kept as they are put.
package net.minecraft.nbt;

import java.util.Set;
import java.util.TreeMap;

public class CompoundTag implements Tag {
    private final TreeMap<String, Object> values = new TreeMap<>();

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public boolean m_128471_(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public double m_128459_(String key) {
        // Only a stored double reads back; Minecraft converts any number.
        return values.get(key) instanceof Double value ? value : 0;
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public Tag m_128365_(String key, Tag value) {
        values.put(key, value);
        // Returns the given tag; Minecraft returns the key's previous tag or null.
        return value;
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    public Set<String> m_128431_() {
        return values.keySet();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
