// Stand-in for the game's BlockEntityUpdateS2CPacket (class_2622), not the game.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** A block entity's sync: its pos and the NBT it chose, carried as bytes. */
public class class_2622 implements class_2596<class_2602>
{
    private final class_2338 pos;
    private final byte[] nbt;

    private class_2622(class_2338 pos, class_2487 nbt)
    {
        this.pos = pos;
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            class_2487.write(nbt, new DataOutputStream(bytes));
            this.nbt = bytes.toByteArray();
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public static class_2622 method_38585(class_2586 blockEntity)
    {
        class_1937 world = blockEntity.method_10997();
        return new class_2622(blockEntity.method_11016(), blockEntity.method_16887(world == null ? null : world.method_30349()));
    }

    /** The packet with the NBT the given function makes of the block entity. */
    public static class_2622 method_39026(class_2586 blockEntity, java.util.function.BiFunction<class_2586, class_7225.class_7874, class_2487> nbtGetter)
    {
        class_1937 world = blockEntity.method_10997();
        return new class_2622(blockEntity.method_11016(), nbtGetter.apply(blockEntity, world == null ? null : world.method_30349()));
    }

    public class_2338 method_11293()
    {
        return this.pos;
    }

    public class_2487 method_11290()
    {
        try
        {
            return class_2487.read(new DataInputStream(new ByteArrayInputStream(this.nbt)));
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
