/*
 * Shared parent for furniture blocks; it passes its properties straight to class_2248 and adds
 * nothing else.
 */
package com.mrcrayfish.furniture.world.level.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * Base of every furniture block.
 */
public abstract class FurnitureBlock extends class_2248
{
    public FurnitureBlock(class_4970.class_2251 properties)
    {
        super(properties);
    }
}
