// Stand-in for the game's ParticleTextureSheet (class_3999), not the game.
package net.minecraft;

/** How a particle's sprite is drawn; the stand-in only names the sheet. */
public final class class_3999
{
    public static final class_3999 field_17828 = new class_3999("particle_sheet_opaque");
    public static final class_3999 field_17829 = new class_3999("particle_sheet_translucent");

    private final String name;

    private class_3999(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return this.name;
    }
}
