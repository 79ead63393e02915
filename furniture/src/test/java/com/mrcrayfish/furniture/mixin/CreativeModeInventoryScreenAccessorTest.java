/*
 * Checks that a tab stored through the accessor's setter comes back from its getter as the very
 * same instance.
 */
package com.mrcrayfish.furniture.mixin;

import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.class_1761;
import org.junit.jupiter.api.Test;

class CreativeModeInventoryScreenAccessorTest
{
    @Test
    void setThenGetSelectedTab()
    {
        class_1761 tab = new class_1761("building_blocks");
        CreativeModeInventoryScreenAccessor.cfm$setSelectedTab(tab);
        assertSame(tab, CreativeModeInventoryScreenAccessor.cfm$getSelectedTab());
    }
}
