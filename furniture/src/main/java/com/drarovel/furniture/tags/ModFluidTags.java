/*
 * Holds the key of the fluid tag nfm:soapy_fluids, against which fluids can be tested. Building
 * the key only names the tag; it doesn't fill the tag.
 */
package com.drarovel.furniture.tags;

import com.drarovel.furniture.platform.RegistryHelper;

import net.minecraft.class_2960;
import net.minecraft.class_3611;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ModFluidTags
{
    /**
     * The four soapy fluids, listed in data/nfm/tags/fluid/soapy_fluids.json.
     */
    public static final class_6862<class_3611> SOAPY_FLUIDS = class_6862.method_40092(class_7924.field_41270, class_2960.method_60655(RegistryHelper.MOD_ID, "soapy_fluids"));
}
