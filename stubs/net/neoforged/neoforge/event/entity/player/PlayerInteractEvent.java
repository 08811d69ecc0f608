// Stand-in for NeoForge's PlayerInteractEvent: a player using a hand on something.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerInteractEvent extends Event {
    private final Player player;
    private final InteractionHand hand;

    protected PlayerInteractEvent(Player player, InteractionHand hand) {
        this.player = player;
        this.hand = hand;
    }

    public Player getEntity() { return player; }

    public InteractionHand getHand() { return hand; }

    public Level getLevel() { return player.level(); }

    /** Right-click on an entity; when cancelled, the host answers with the cancellation result. */
    public static class EntityInteractSpecific extends PlayerInteractEvent implements ICancellableEvent {
        /**
         * Unlike NeoForge's event, no local hit position is kept, so there is no getLocalPos.
         */
        private final Entity target;
        private InteractionResult cancellationResult = InteractionResult.PASS;

        public EntityInteractSpecific(Player player, InteractionHand hand, Entity target) {
            super(player, hand);
            this.target = target;
        }

        public Entity getTarget() { return target; }

        public void setCancellationResult(InteractionResult result) { cancellationResult = result; }

        public InteractionResult getCancellationResult() { return cancellationResult; }
    }
}
