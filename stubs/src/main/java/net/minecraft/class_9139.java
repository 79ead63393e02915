// Stand-in for the game's PacketCodec (class_9139), not the game.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Writes values of type V to a buffer of type B and reads them back. The tuple factories write
 * each field with its codec in argument order and read them back in the same order.
 */
public interface class_9139<B, V>
{
    V decode(B buf);

    void encode(B buf, V value);

    /**
     * Only the one- to four-field tuple factories are given; the game's PacketCodec also offers
     * factories for more fields and methods such as xmap, which this stub lacks.
     */
    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec1, Function<C, T1> getter1, Function<T1, C> constructor)
    {
        return new class_9139<>()
        {
            @Override
            public C decode(B buf)
            {
                return constructor.apply(codec1.decode(buf));
            }

            @Override
            public void encode(B buf, C value)
            {
                codec1.encode(buf, getter1.apply(value));
            }
        };
    }

    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> getter1,
            class_9139<? super B, T2> codec2, Function<C, T2> getter2, BiFunction<T1, T2, C> constructor)
    {
        return new class_9139<>()
        {
            @Override
            public C decode(B buf)
            {
                T1 value1 = codec1.decode(buf);
                T2 value2 = codec2.decode(buf);
                return constructor.apply(value1, value2);
            }

            @Override
            public void encode(B buf, C value)
            {
                codec1.encode(buf, getter1.apply(value));
                codec2.encode(buf, getter2.apply(value));
            }
        };
    }

    static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> codec1, Function<C, T1> getter1,
            class_9139<? super B, T2> codec2, Function<C, T2> getter2, class_9139<? super B, T3> codec3, Function<C, T3> getter3,
            Function3<T1, T2, T3, C> constructor)
    {
        return new class_9139<>()
        {
            @Override
            public C decode(B buf)
            {
                T1 value1 = codec1.decode(buf);
                T2 value2 = codec2.decode(buf);
                T3 value3 = codec3.decode(buf);
                return constructor.apply(value1, value2, value3);
            }

            @Override
            public void encode(B buf, C value)
            {
                codec1.encode(buf, getter1.apply(value));
                codec2.encode(buf, getter2.apply(value));
                codec3.encode(buf, getter3.apply(value));
            }
        };
    }

    static <B, C, T1, T2, T3, T4> class_9139<B, C> method_56905(class_9139<? super B, T1> codec1, Function<C, T1> getter1,
            class_9139<? super B, T2> codec2, Function<C, T2> getter2, class_9139<? super B, T3> codec3, Function<C, T3> getter3,
            class_9139<? super B, T4> codec4, Function<C, T4> getter4, Function4<T1, T2, T3, T4, C> constructor)
    {
        return new class_9139<>()
        {
            @Override
            public C decode(B buf)
            {
                T1 value1 = codec1.decode(buf);
                T2 value2 = codec2.decode(buf);
                T3 value3 = codec3.decode(buf);
                T4 value4 = codec4.decode(buf);
                return constructor.apply(value1, value2, value3, value4);
            }

            @Override
            public void encode(B buf, C value)
            {
                codec1.encode(buf, getter1.apply(value));
                codec2.encode(buf, getter2.apply(value));
                codec3.encode(buf, getter3.apply(value));
                codec4.encode(buf, getter4.apply(value));
            }
        };
    }

    /** Stands in for the game's com.mojang.datafixers.util.Function3 (DataFixerUpper is not served). */
    @FunctionalInterface
    interface Function3<A, B, C, R>
    {
        R apply(A a, B b, C c);
    }

    /** Stands in for the game's com.mojang.datafixers.util.Function4. */
    @FunctionalInterface
    interface Function4<A, B, C, D, R>
    {
        R apply(A a, B b, C c, D d);
    }
}
