// Stand-in for the game's Items (class_1802), not the game.
package net.minecraft;

public class class_1802
{
    public static final class_1792 field_8162 = register("air", new class_1747(class_2246.field_10124, new class_1792.class_1793()));
    public static final class_1792 field_20391 = register("stone", new class_1747(class_2246.field_10340, new class_1792.class_1793()));
    public static final class_1792 field_8118 = register("oak_planks", new class_1747(class_2246.field_10161, new class_1792.class_1793()));
    public static final class_1792 field_8600 = register("stick", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8550 = register("bucket", new class_1755(class_3612.field_15906, new class_1792.class_1793().method_7889(16)));
    public static final class_1792 field_8705 = register("water_bucket", new class_1755(class_3612.field_15910, new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8469 = register("glass_bottle", new class_1792(new class_1792.class_1793()));
    /**
     * In the game, potion stacks start with an empty potion contents component; this stub's potion
     * carries none.
     */
    public static final class_1792 field_8574 = register("potion", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8423 = register("cookie", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8567 = register("potato", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8512 = register("baked_potato", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8046 = register("beef", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8176 = register("cooked_beef", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8861 = register("wheat", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8317 = register("wheat_seeds", new class_1792(new class_1792.class_1793()));
    /**
     * The game's tools and armour also carry attribute modifiers; these stub items set only max
     * damage.
     */
    public static final class_1792 field_8371 = register("iron_sword", new class_1829(new class_1792.class_1793().method_7895(250)));
    public static final class_1792 field_8699 = register("iron_shovel", new class_1821(new class_1792.class_1793().method_7895(250)));
    public static final class_1792 field_8403 = register("iron_pickaxe", new class_1810(new class_1792.class_1793().method_7895(250)));
    public static final class_1792 field_8475 = register("iron_axe", new class_1743(new class_1792.class_1793().method_7895(250)));
    public static final class_1792 field_8609 = register("iron_hoe", new class_1794(new class_1792.class_1793().method_7895(250)));
    public static final class_1792 field_8255 = register("shield", new class_1819(new class_1792.class_1793().method_7895(336)));
    public static final class_1792 field_8743 = register("iron_helmet", new class_1738(new class_1792.class_1793().method_7895(165)));
    public static final class_1792 field_8523 = register("iron_chestplate", new class_1738(new class_1792.class_1793().method_7895(240)));
    public static final class_1792 field_8396 = register("iron_leggings", new class_1738(new class_1792.class_1793().method_7895(225)));
    public static final class_1792 field_8660 = register("iron_boots", new class_1738(new class_1792.class_1793().method_7895(195)));
    public static final class_1792 field_8674 = register("writable_book", new class_1792(new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_49653, new class_9301(java.util.List.of()))));
    public static final class_1792 field_8360 = register("written_book", new class_1792(new class_1792.class_1793().method_7889(16)));

    public static final class_1792 MUSIC_DISC_13 = disc("13", class_9796.THIRTEEN);
    public static final class_1792 MUSIC_DISC_CAT = disc("cat", class_9796.CAT);
    public static final class_1792 MUSIC_DISC_BLOCKS = disc("blocks", class_9796.BLOCKS);

    static
    {
        // The game gives each dye its own field; here the sixteen dyes are registered in a loop
        // and no field holds them.
        for(class_1767 color : class_1767.values())
        {
            register(color.method_7792() + "_dye", new class_1769(color, new class_1792.class_1793()));
        }
    }

    private static class_1792 disc(String name, class_5321<class_9793> song)
    {
        // Unlike the game, discs here are not rare.
        return register("music_disc_" + name, new class_1792(new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_52175, new class_9792(new class_9791<>(song)))));
    }

    protected static class_1792 register(String id, class_1792 item)
    {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
    }
}
