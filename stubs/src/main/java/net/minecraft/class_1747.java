// Stand-in for the game's BlockItem (class_1747), not the game.
package net.minecraft;

public class class_1747 extends class_1792
{
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings)
    {
        super(settings);
        this.block = block;
        class_1792.BLOCK_ITEMS.put(block, this);
    }

    public class_2248 method_7711()
    {
        return this.block;
    }

    @Override
    public class_1269 method_7884(class_1838 context)
    {
        return this.method_7712(new class_1750(context));
    }

    /** The game's place: puts the block's placement state where the context says, then onPlaced. */
    public class_1269 method_7712(class_1750 context)
    {
        if(!context.method_7716())
        {
            return class_1269.field_5814;
        }
        class_2338 pos = context.method_8037();
        class_1937 world = context.method_8045();
        class_2680 state = this.block.method_9605(context);
        if(state == null || !state.method_26184(world, pos))
        {
            return class_1269.field_5814;
        }
        if(!world.method_8652(pos, state, 11))
        {
            return class_1269.field_5814;
        }
        class_2680 placed = world.method_8320(pos);
        if(placed.method_27852(state.method_26204()))
        {
            placed.method_26204().method_9567(world, pos, placed, context.method_8036(), context.method_8041());
        }
        // Unlike the game's place, this stub plays no place sound, emits no game event and writes
        // no block entity data from the stack before it takes the item.
        context.method_8041().method_57008(1, context.method_8036());
        return class_1269.method_29236(world.method_8608());
    }
}
