// Stand-in for Fabric Loader's ClientModInitializer, not Fabric.
package net.fabricmc.api;

public interface ClientModInitializer
{
    void onInitializeClient();
}
