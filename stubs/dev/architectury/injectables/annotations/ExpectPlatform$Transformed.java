// Stand-in for Architectury's ExpectPlatform.Transformed annotation, which marks a method the
// transformer has rewritten; top-level here so that javac resolves the import the transformer writes.
package dev.architectury.injectables.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ExpectPlatform$Transformed {
}
