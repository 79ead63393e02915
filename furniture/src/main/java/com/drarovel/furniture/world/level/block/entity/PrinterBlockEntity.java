/*
 * Runs a three-slot book copier: slot 0 holds an ink cartridge, slot 1 the book to copy, slot 2
 * the copies. The static tick works only when field_9236 is false. While canCopy holds, it counts
 * progress up to a length set from the book's character count, then copyBook uses ink and adds one
 * copy to slot 2. When copying stops, any progress is dropped. progress and maxProgress reach
 * PrinterMenu through the data object built in the constructor and are saved with the inventory,
 * while markUpdated pushes inventory changes out.
 */
package com.drarovel.furniture.world.level.block.entity;

import com.drarovel.furniture.world.inventory.PrinterMenu;
import com.drarovel.furniture.world.item.ModItems;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7225;
import net.minecraft.class_9262;
import net.minecraft.class_9301;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public class PrinterBlockEntity extends class_2586 implements class_1278, class_3908
{
    /**
     * Slot 0 is ink, slot 1 the source book, slot 2 the output; method_5437, canCopy and copyBook
     * all rely on this order.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);
    protected final class_3913 data;
    /**
     * Ticks spent on the current job; 0 means no job is under way, which tick uses as its cue to
     * recompute maxProgress.
     */
    private int progress = 0;
    /**
     * Job length in ticks; the starting 1000 is overwritten by tick before any job that begins at
     * progress 0 advances.
     */
    private int maxProgress = 1000;

    public PrinterBlockEntity(class_2338 pos, class_2680 state)
    {
        super(ModBlockEntityTypes.PRINTER.get(), pos, state);
        // Index 0 maps to progress and index 1 to maxProgress; reads of other indices give 0 and
        // writes to them are ignored, matching the size of 2.
        this.data = new class_3913()
        {
            public int method_17390(int index)
            {
                return switch(index)
                {
                    case 0 -> PrinterBlockEntity.this.progress;
                    case 1 -> PrinterBlockEntity.this.maxProgress;
                    default -> 0;
                };
            }

            public void method_17391(int index, int value)
            {
                switch(index)
                {
                    case 0 -> PrinterBlockEntity.this.progress = value;
                    case 1 -> PrinterBlockEntity.this.maxProgress = value;
                }
            }

            public int method_17389()
            {
                return 2;
            }
        };
    }

    public void markUpdated()
    {
        this.method_5431();
        if(this.field_11863 != null)
        {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    @Override
    public class_2561 method_5476()
    {
        return class_2561.method_43471("container.nfm.printer");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int id, class_1661 inventory, class_1657 player)
    {
        // The menu gets this block entity as its container and the same data object, whose getters
        // read the fields directly.
        return new PrinterMenu(id, inventory, this, this.data);
    }

    public int method_5439()
    {
        return this.inventory.size();
    }

    public boolean method_5442()
    {
        // Empty only when all three slots are empty; the first occupied slot ends the loop.
        for(class_1799 stack : this.inventory)
        {
            if(!stack.method_7960())
            {
                return false;
            }
        }
        return true;
    }

    public class_1799 method_5438(int index)
    {
        return this.inventory.get(index);
    }

    public class_1799 method_5434(int index, int count)
    {
        class_1799 stack = class_1262.method_5430(this.inventory, index, count);
        if(!stack.method_7960())
        {
            this.markUpdated();
        }
        return stack;
    }

    public class_1799 method_5441(int index)
    {
        return class_1262.method_5428(this.inventory, index);
    }

    public void method_5447(int index, class_1799 stack)
    {
        // Stored first and then trimmed to method_5444; because it is the same object, the stored
        // stack is trimmed too.
        this.inventory.set(index, stack);
        if(stack.method_7947() > this.method_5444())
        {
            stack.method_7939(this.method_5444());
        }
        this.markUpdated();
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack)
    {
        // Slot 2 is rejected here, so side insertion through method_5492 can never put anything
        // into the output.
        return switch(slot)
        {
            case 0 -> stack.method_31574(ModItems.INK_CARTRIDGE.get());
            case 1 -> isPrintableBook(stack);
            default -> false;
        };
    }

    public boolean method_5443(class_1657 player)
    {
        return class_1263.method_49105(this, player);
    }

    public void method_5448()
    {
        this.inventory.clear();
        this.markUpdated();
    }

    @Override
    public int[] method_5494(class_2350 side)
    {
        // All three slots are listed for every side; the two methods below decide which slots
        // actually accept or give items.
        return new int[]{0, 1, 2};
    }

    @Override
    public boolean method_5492(int index, class_1799 stack, @Nullable class_2350 direction)
    {
        // Side insertion follows the same per-slot rules as method_5437.
        return this.method_5437(index, stack);
    }

    @Override
    public boolean method_5493(int index, class_1799 stack, class_2350 direction)
    {
        // Only copies can be pulled out through sides; the ink and the source book stay.
        return index == 2;
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries)
    {
        super.method_11007(tag, registries);
        class_1262.method_5426(tag, this.inventory, registries);
        // maxProgress is written with progress, so a job saved partway resumes with its own length.
        // tick recomputes it whenever a job starts at progress 0.
        tag.method_10569("printer.progress", this.progress);
        tag.method_10569("printer.maxProgress", this.maxProgress);
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries)
    {
        super.method_11014(tag, registries);
        this.inventory.clear();
        class_1262.method_5429(tag, this.inventory, registries);
        // A tag without these keys reads as 0, and a progress of 0 makes tick recompute
        // maxProgress, so the job simply restarts.
        this.progress = tag.method_10550("printer.progress");
        this.maxProgress = tag.method_10550("printer.maxProgress");
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries)
    {
        class_2487 tag = new class_2487();
        this.method_11007(tag, registries);
        return tag;
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235()
    {
        return class_2622.method_38585(this);
    }

    public void drops()
    {
        if(this.field_11863 != null)
        {
            // Hands the whole inventory to class_1264.method_5451 at this position; does nothing
            // before field_11863 is set.
            class_1264.method_5451(this.field_11863, this.field_11867, this);
        }
    }

    public static void tick(class_1937 level, class_2338 pos, class_2680 state, PrinterBlockEntity printer)
    {
        // Returns at once when field_9236 is true, so progress and copying advance only on the
        // other side.
        if(level.field_9236)
        {
            return;
        }

        if(printer.canCopy())
        {
            // Print time scales with the book's length, at least 40 ticks
            if(printer.progress == 0)
            {
                int charCount = printer.getBookCharacterCount(printer.method_5438(1));
                // Integer division, then a floor of 40: a 250-character book gives 25, raised to
                // 40 ticks, while a 1200-character book gives 120.
                printer.maxProgress = Math.max(40, charCount / 10);
            }

            printer.progress++;
            if(printer.progress >= printer.maxProgress)
            {
                printer.copyBook();
                printer.progress = 0;
            }
            // Only method_5431 here, not markUpdated, so each tick marks the entity changed
            // without a block update; the menu follows progress through data.
            printer.method_5431();
        }
        else if(printer.progress > 0)
        {
            // Losing any condition mid-job discards progress: removing the book at 30 of 40 ticks
            // means the next job starts from 0 with a newly computed length.
            printer.progress = 0;
            printer.markUpdated();
        }
    }

    public static boolean isPrintableBook(class_1799 stack)
    {
        if(stack.method_7960())
        {
            return false;
        }
        // A stack counts as a book if it carries either field_49606 or field_49653;
        // getBookCharacterCount checks them in that same order.
        return stack.method_57826(class_9334.field_49606) || stack.method_57826(class_9334.field_49653);
    }

    private int getBookCharacterCount(class_1799 stack)
    {
        if(stack.method_7960())
        {
            return 0;
        }

        int count = 0;
        // When both components are present, only the field_49606 pages are counted, because this
        // branch returns early.
        class_9302 written = stack.method_57824(class_9334.field_49606);
        if(written != null)
        {
            for(class_9262<class_2561> page : written.comp_2422())
            {
                // Sums each page's comp_2369 length: pages of 100 and 40 characters give 140.
                count += page.comp_2369().getString().length();
            }
            return count;
        }

        class_9301 writable = stack.method_57824(class_9334.field_49653);
        if(writable != null)
        {
            for(class_9262<String> page : writable.comp_2422())
            {
                count += page.comp_2369().length();
            }
        }
        return count;
    }

    private void copyBook()
    {
        class_1799 input = this.method_5438(1);
        class_1799 output = this.method_5438(2);
        // The cost is at least 1, so even a blank book uses ink; canCopy has already checked this
        // same amount against the cartridge.
        int inkCost = Math.max(1, this.getBookCharacterCount(input));

        class_1799 inkStack = this.method_5438(0);
        if(!inkStack.method_7960() && this.field_11863 != null)
        {
            // The cast relies on copyBook being reached only from tick after the field_9236 check;
            // the callback does nothing.
            inkStack.method_7956(inkCost, (class_3218) this.field_11863, null, item -> {});
        }

        // One copy is made and trimmed to a count of 1; the book in slot 1 is left in place.
        class_1799 copy = input.method_7972();
        copy.method_7939(1);
        // An empty output takes the copy through method_5447, which also calls markUpdated;
        // otherwise the existing stack, which canCopy has already checked for a match and room,
        // grows by one.
        if(output.method_7960())
        {
            this.method_5447(2, copy);
        }
        else
        {
            output.method_7933(1);
        }

        this.progress = 0;
        // Syncs the changed ink and output slots.
        this.markUpdated();
    }

    private boolean canCopy()
    {
        class_1799 ink = this.method_5438(0);
        class_1799 input = this.method_5438(1);
        class_1799 output = this.method_5438(2);

        // Checks run in order: a printable book is present, the ink cartridge is present, it has
        // enough ink, and the output has room.
        if(input.method_7960() || !isPrintableBook(input))
        {
            return false;
        }
        if(ink.method_7960() || !ink.method_31574(ModItems.INK_CARTRIDGE.get()))
        {
            return false;
        }

        int charCount = Math.max(1, this.getBookCharacterCount(input));
        // Ink left is method_7936 minus method_7919: 1000 and 600 give 400, enough for a
        // 400-character book but not a 401-character one.
        int remainingInk = ink.method_7936() - ink.method_7919();
        if(remainingInk < charCount)
        {
            return false;
        }

        if(output.method_7960())
        {
            return true;
        }

        // A non-empty output must match the input under method_31577 and be below its method_7914
        // limit: with a limit of 16, a stack of 15 passes and 16 does not.
        return class_1799.method_31577(input, output) && output.method_7947() < output.method_7914();
    }
}
