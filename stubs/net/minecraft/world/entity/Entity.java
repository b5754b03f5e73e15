// Stand-in for Minecraft 1.20.1: an entity with a type and a position.
package net.minecraft.world.entity;

public class Entity {
    private final EntityType<?> type;
    public final double x, y, z;

    public Entity(EntityType<?> type, double x, double y, double z) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public EntityType<?> m_6095_() { return type; }
}
