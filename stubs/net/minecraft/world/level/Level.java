// Stand-in for Minecraft 1.20.1: a dimension's blocks, entities and game time.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    private static final BlockState AIR = new BlockState(Blocks.AIR, false);

    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    public Level(ResourceKey<Level> dimension) { this.dimension = dimension; }

    public ResourceKey<Level> m_46472_() { return dimension; }

    /**
     * Always loaded here, unlike Minecraft's unloaded chunks.
     */
    public boolean m_46749_(BlockPos pos) { return true; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }

    /**
     * Checks position points, whereas Minecraft tests bounding boxes.
     */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        return entities.stream().filter(type::isInstance).filter(e -> area.contains(e.x, e.y, e.z)).map(type::cast).toList();
    }

    public long m_46467_() { return gameTime; }

    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    public void addEntity(Entity entity) { entities.add(entity); }

    public List<Entity> getEntities() { return entities; }

    /** One game tick: the clock advances and every running effect counts down. */
    public void tick() {
        gameTime++;
        for (Entity entity : entities) if (entity instanceof LivingEntity living) living.tickEffects();
    }
}
