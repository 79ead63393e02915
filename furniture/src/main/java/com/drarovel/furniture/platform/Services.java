package com.drarovel.furniture.platform;

/**
 * The mod's access to what the loader provides, with Fabric's behaviour.
 */
public final class Services
{
    public static final RegistryHelper REGISTRY = new RegistryHelper();
    public static final PlatformHelper PLATFORM = new PlatformHelper();
    public static final NetworkHelper NETWORK = new NetworkHelper();

    private Services()
    {
    }
}
