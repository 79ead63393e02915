// Stand-in for Fabric API's FabricSpriteProvider, not Fabric API.
package net.fabricmc.fabric.api.client.particle.v1;

import net.minecraft.class_4002;

/** The sprites Fabric hands a particle type's pending factory. */
public interface FabricSpriteProvider extends class_4002
{
}
