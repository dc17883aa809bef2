/*
 * Lets an entity report whether it is charged; the feature renderer casts each rendered entity to
 * it.
 */
package com.norvatro.chargedmobs.api;

public interface ChargedEntity {
    boolean chargedMobs_1_21_4$isCharged();
}
