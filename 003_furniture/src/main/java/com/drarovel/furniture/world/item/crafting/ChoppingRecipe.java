package com.drarovel.furniture.item.crafting;

import com.google.gson.JsonObject;
import com.drarovel.furniture.core.ModBlocks;
import com.drarovel.furniture.core.ModRecipeSerializers;
import com.drarovel.furniture.core.ModRecipeTypes;

import java.util.stream.Stream;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

/**
 * Recipe with one input ingredient, tested against container slot 0, and a fixed result stack.
 */
public class ChoppingRecipe implements Recipe<Container> {

    public final Ingredient base;
    public final ItemStack result;
    private final ResourceLocation id;

    public ChoppingRecipe(ResourceLocation id, Ingredient base, ItemStack result) {
        this.id = id;
        this.base = base;
        this.result = result;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Only slot 0 is tested, so other slots in the container never affect the match.
        return this.base.test(container.m_8020_(0));
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        // The input's tag, when present, is copied with m_6426_ onto the stack built from result,
        // so item data on the input carries over to the output. A null tag leaves the output
        // exactly as m_41777_ gives it.
        ItemStack itemStack = this.result.m_41777_();
        CompoundTag compoundTag = container.m_8020_(0).m_41783_();
        if (compoundTag != null) {
            itemStack.m_41751_(compoundTag.m_6426_());
        }
        return itemStack;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Any grid of at least two cells fits, e.g. 1x2 gives 2 and passes, while 1x1 gives 1 and
        // is rejected.
        return width * height >= 2;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return this.result;
    }

    @Override
    public ItemStack m_8042_() {
        // Always the oak chopping board, whichever chopping recipe this is.
        return new ItemStack(ModBlocks.CHOPPING_BOARD_OAK.get());
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.CHOPPING.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipeTypes.CHOPPING.get();
    }

    @Override
    public boolean m_142505_() {
        // True when base has no elements, so a recipe whose ingredient resolves to nothing is
        // flagged.
        Stream<Ingredient> ingredients = Stream.of(this.base);
        return ingredients.anyMatch((ingredient) -> ForgeHooks.hasNoElements(ingredient));
    }

    public boolean m_5598_() {
        return true;
    }

    public static class Serializer implements RecipeSerializer<ChoppingRecipe> {

        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("nfm", "chopping");

        /**
         * Reads the "base" and "result" members of the JSON object.
         */
        public ChoppingRecipe m_6729_(ResourceLocation resourceLocation, JsonObject jsonObject) {
            Ingredient ingredient = Ingredient.m_43917_(GsonHelper.m_13930_(jsonObject, "base"));
            ItemStack itemStack = ShapedRecipe.m_151274_(GsonHelper.m_13930_(jsonObject, "result"));
            return new ChoppingRecipe(resourceLocation, ingredient, itemStack);
        }

        /**
         * Reads the ingredient and then the result stack, the order m_6178_ writes them. Changing
         * one side without the other misreads every recipe sent through the buffer.
         */
        public ChoppingRecipe m_8005_(ResourceLocation resourceLocation, FriendlyByteBuf friendlyByteBuf) {
            Ingredient ingredient = Ingredient.m_43940_(friendlyByteBuf);
            ItemStack itemStack = friendlyByteBuf.m_130267_();
            return new ChoppingRecipe(resourceLocation, ingredient, itemStack);
        }

        public void m_6178_(FriendlyByteBuf friendlyByteBuf, ChoppingRecipe choppingRecipe) {
            choppingRecipe.base.m_43923_(friendlyByteBuf);
            friendlyByteBuf.m_130055_(choppingRecipe.result);
        }
    }
}
