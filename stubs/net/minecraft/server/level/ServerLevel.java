// Stand-in for Minecraft's ServerLevel: keeps the entities added to it, one a UUID.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<Entity> entities = new ArrayList<>();

    public ServerLevel() { super(false); }

    public boolean addFreshEntity(Entity entity) { return getEntity(entity.getUUID()) == null && entities.add(entity); }

    public Entity getEntity(UUID uuid) { return entities.stream().filter(e -> !e.isRemoved() && e.getUUID().equals(uuid)).findFirst().orElse(null); }
}
