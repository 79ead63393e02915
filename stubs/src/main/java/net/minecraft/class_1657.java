// Stand-in for the game's PlayerEntity (class_1657), not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import org.jetbrains.annotations.Nullable;

public abstract class class_1657 extends class_1309
{
    public static final class_1299<class_1657> TYPE = class_2378.method_10230(class_7923.field_41177, class_2960.method_60656("player"), new class_1299<>((type, world) -> {
        throw new UnsupportedOperationException("players are made by the stand-in");
    }));

    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    /** What the player was shown: chat lines, and action-bar lines marked as such. */
    public final List<String> messages = new ArrayList<>();
    /** The open menu; null when none is open (the game keeps the inventory menu there instead). */
    @Nullable
    public class_1703 field_7512;

    protected class_1657(class_1937 world)
    {
        super(TYPE, world);
    }

    @Override
    public double method_5751()
    {
        return 1.62;
    }

    public class_1661 method_31548()
    {
        return this.inventory;
    }

    public class_1656 method_31549()
    {
        return this.abilities;
    }

    public boolean method_7337()
    {
        return this.abilities.field_7477;
    }

    public boolean method_7325()
    {
        return false;
    }

    /** The game's getBlockInteractionRange: 4.5 blocks, 5 in creative. */
    public double method_55754()
    {
        return this.method_7337() ? 5.0 : 4.5;
    }

    /** The game's canInteractWithBlockAt: the block's box lies within reach (plus the extra) of the eyes. */
    public boolean method_56093(class_2338 pos, double additionalRange)
    {
        double dx = Math.max(0.0, Math.max(pos.method_10263() - this.method_23317(), this.method_23317() - (pos.method_10263() + 1)));
        double dy = Math.max(0.0, Math.max(pos.method_10264() - this.method_23320(), this.method_23320() - (pos.method_10264() + 1)));
        double dz = Math.max(0.0, Math.max(pos.method_10260() - this.method_23321(), this.method_23321() - (pos.method_10260() + 1)));
        double range = this.method_55754() + additionalRange;
        return dx * dx + dy * dy + dz * dz < range * range;
    }

    /** The game's isInSneakingPose. */
    public boolean method_18276()
    {
        return this.method_5715();
    }

    @Override
    public class_1799 method_5998(class_1268 hand)
    {
        return hand == class_1268.field_5808 ? this.inventory.method_7391() : this.inventory.field_7544.get(0);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack)
    {
        if(hand == class_1268.field_5808)
        {
            this.inventory.field_7547.set(this.inventory.field_7545, stack);
        }
        else
        {
            this.inventory.field_7544.set(0, stack);
        }
    }

    /** The game's dropItem(stack, retainOwnership): an item entity at the player's eyes. */
    @Nullable
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership)
    {
        if(stack.method_7960())
        {
            return null;
        }
        class_1542 entity = new class_1542(this.field_6002, this.method_23317(), this.method_23320() - 0.3, this.method_23321(), stack);
        if(!this.field_6002.method_8608())
        {
            this.field_6002.method_8649(entity);
        }
        return entity;
    }

    /** The game's openHandledScreen; only a server player opens menus. */
    public OptionalInt method_17355(@Nullable class_3908 factory)
    {
        return OptionalInt.empty();
    }

    /** The game's closeHandledScreen. */
    public void method_7346()
    {
        this.field_7512 = null;
    }

    public void method_7353(class_2561 message, boolean overlay)
    {
        this.messages.add((overlay ? "[action bar] " : "") + message.method_10851());
    }
}
