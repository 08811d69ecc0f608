// Stand-in for Minecraft's LivingEntity: health kept within the max health attribute.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final AttributeInstance maxHealth = new AttributeInstance();
    private float health;

    protected LivingEntity(Level level, float maxHealth) {
        super(level);
        this.maxHealth.setBaseValue(maxHealth);
        health = maxHealth;
    }

    public AttributeInstance getAttribute(ResourceLocation attribute) {
        // Any attribute but max health gives null here; Minecraft's living entities also have
        // others, such as movement speed.
        return attribute == Attributes.MAX_HEALTH ? maxHealth : null;
    }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }

    public float getMaxHealth() { return (float) maxHealth.getValue(); }
}
