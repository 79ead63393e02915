// Part of the game stand-in, not the game: the start for a person, one command a line on standard input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1297;
import net.minecraft.class_1703;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3611;
import net.minecraft.class_4184;
import net.minecraft.class_758;
import net.minecraft.class_299;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5616;
import net.minecraft.class_702;
import net.minecraft.class_827;
import net.minecraft.class_8786;
import net.minecraft.class_7923;
import net.minecraft.class_9262;
import net.minecraft.class_9301;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

/** Reads commands, runs them against the game and prints what happened. */
public final class Console
{
    /** Block and sky light at their brightest, packed as the game packs light for renderers. */
    private static final int FULL_BRIGHT = 0xF000F0;

    private final PrintStream out;
    /** The command line after the command and one space, as typed (for `type`). */
    private String rest = "";

    public Console(PrintStream out)
    {
        this.out = out;
    }

    public static void main(String[] args) throws Exception
    {
        Game.boot();
        Console console = new Console(System.out);
        System.out.println("nfm stand-in ready. Type 'help' for commands.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while((line = in.readLine()) != null)
        {
            line = line.trim();
            if(line.isEmpty() || line.startsWith("#"))
            {
                continue;
            }
            if(line.equals("quit") || line.equals("exit"))
            {
                break;
            }
            System.out.println("> " + line);
            console.run(line);
        }
    }

    /** Runs one command line, printing its result and the events it caused; errors are printed, not thrown. */
    public void run(String line)
    {
        String[] args = line.trim().split("\\s+");
        this.rest = line.replaceFirst("^\\s*\\S+ ?", "");
        try
        {
            this.dispatch(args[0].toLowerCase(Locale.ROOT), Arrays.copyOfRange(args, 1, args.length));
        }
        catch(RuntimeException e)
        {
            this.out.println("error: " + e);
        }
        Log.drain().forEach(event -> this.out.println("  " + event));
    }

    private void dispatch(String command, String[] args)
    {
        switch(command)
        {
            case "help" -> this.out.println("commands: setblock x y z id[prop=v,...] | give id [count] [damage] | gamemode creative|survival | sneak on|off | sprint on|off | tp x y z [yaw] | use x y z [face] [hx hy hz] | place x y z face | break x y z | tick [n] | wait ms | time set n | block x y z | fluid x y z id | fog | hand | player | render x y z | recipebook | screen | click label | type text | slot n | close | reload | book page | page... | particles | quit");
            case "setblock" -> {
                class_2338 pos = pos(args, 0);
                Game.server().method_8652(pos, parseState(args[3]), 3);
                Game.flush();
                this.out.println("set " + pos.method_23854() + " to " + Game.server().method_8320(pos));
            }
            case "give" -> {
                class_1792 item = class_7923.field_41178.method_10223(id(args[0]));
                if(item == null)
                {
                    throw new IllegalArgumentException("no item " + args[0]);
                }
                class_1799 stack = new class_1799(item, args.length > 1 ? Integer.parseInt(args[1]) : 1);
                stack.method_7974(args.length > 2 ? Integer.parseInt(args[2]) : 0);
                Game.setHeld(stack);
                this.out.println("holding " + Game.player().method_6047());
            }
            case "gamemode" -> {
                Game.setCreative(args[0].equals("creative"));
                this.out.println("game mode " + (Game.player().method_7337() ? "creative" : "survival"));
            }
            case "sneak" -> {
                Game.setSneaking(args[0].equals("on"));
                this.out.println("sneaking " + Game.player().method_5715());
            }
            case "sprint" -> {
                Game.setSprinting(args[0].equals("on"));
                this.out.println("sprinting " + Game.player().method_5624());
            }
            case "tp" -> {
                Game.teleport(Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]), args.length > 3 ? Float.parseFloat(args[3]) : Game.player().method_36454());
                this.out.println("player at " + Game.player() + " facing " + Game.player().method_5735().method_15434());
            }
            case "use", "place" -> {
                class_2338 pos = pos(args, 0);
                class_2350 face = args.length > 3 ? direction(args[3]) : class_2350.field_11036;
                class_243 hit = args.length > 6 ? new class_243(Double.parseDouble(args[4]), Double.parseDouble(args[5]), Double.parseDouble(args[6]))
                    : new class_243(pos.method_10263() + 0.5 + face.method_10148() * 0.5, pos.method_10264() + 0.5 + face.method_10164() * 0.5, pos.method_10260() + 0.5 + face.method_10165() * 0.5);
                boolean sneaking = Game.player().method_5715();
                if(command.equals("place"))
                {
                    Game.setSneaking(true);
                }
                try
                {
                    this.out.println(command + " -> " + Game.use(pos, face, hit));
                }
                finally
                {
                    Game.setSneaking(sneaking);
                }
            }
            case "break" -> this.out.println("broken " + Game.breakBlock(pos(args, 0)));
            case "tick" -> {
                int n = args.length > 0 ? Integer.parseInt(args[0]) : 1;
                Game.tick(n);
                this.out.println("ticked " + n);
            }
            case "wait" -> {
                try
                {
                    Thread.sleep(Long.parseLong(args[0]));
                }
                catch(InterruptedException e)
                {
                    Thread.currentThread().interrupt();
                }
                this.out.println("waited " + args[0] + " ms");
            }
            case "time" -> {
                long time = Long.parseLong(args[1]);
                Game.server().setTimeOfDay(time);
                Game.client().setTimeOfDay(time);
                this.out.println("time of day " + time);
            }
            case "block" -> {
                class_2338 pos = pos(args, 0);
                this.describe("server", Game.server(), pos);
                this.describe("client", Game.client(), pos);
            }
            case "fluid" -> {
                class_2338 pos = pos(args, 0);
                class_3611 fluid = class_7923.field_41173.method_10223(id(args[3]));
                if(fluid == null)
                {
                    throw new IllegalArgumentException("no fluid " + args[3]);
                }
                Game.server().method_8652(pos, fluid.method_15785().method_15759(), 3);
                Game.flush();
                this.out.println("set " + pos.method_23854() + " to " + Game.server().method_8320(pos) + " holding " + Game.server().method_8316(pos));
            }
            case "fog" -> {
                class_4184 camera = new class_4184();
                camera.update(Game.clientPlayer());
                class_758.method_3210(camera, 1.0F, Game.client(), 12, 0.0F);
                class_758.method_3211(camera, class_758.class_4596.field_20946, 192.0F, false, 1.0F);
                float[] color = class_758.color();
                this.out.println("camera at " + camera.method_19328().method_23854() + " in " + Game.client().method_8316(camera.method_19328()));
                this.out.println("fog colour " + color[0] + " " + color[1] + " " + color[2] + ", range " + RenderSystem.getShaderFogStart() + " to " + RenderSystem.getShaderFogEnd());
                for(class_1657 player : new class_1657[]{Game.player(), Game.clientPlayer()})
                {
                    this.out.println((player.method_37908().method_8608() ? "client" : "server") + " player: touching water " + player.method_5799() + ", eyes in water " + player.method_5869() + ", swimming " + player.method_5681() + ", sprinting " + player.method_5624());
                }
            }
            case "hand" -> {
                this.out.println("server hand: " + Game.player().method_6047());
                this.out.println("client hand: " + Game.clientPlayer().method_6047());
                for(int i = 0; i < Game.player().method_31548().method_5439(); i++)
                {
                    class_1799 stack = Game.player().method_31548().method_5438(i);
                    if(!stack.method_7960())
                    {
                        this.out.println("  slot " + i + ": " + stack);
                    }
                }
            }
            case "player" -> {
                class_1657 player = Game.player();
                this.out.println("player " + player + " facing " + player.method_5735().method_15434() + (player.method_7337() ? " creative" : " survival") + (player.method_5715() ? " sneaking" : ""));
                this.out.println("riding: " + player.method_5854());
                this.out.println("messages: " + player.messages);
                for(class_1297 entity : Game.server().entities())
                {
                    if(entity != player)
                    {
                        this.out.println("  entity " + entity + (entity.method_5782() ? " carrying " + entity.method_5685().size() : ""));
                    }
                }
            }
            case "render" -> {
                class_2338 pos = pos(args, 0);
                class_2586 blockEntity = Game.client().method_8321(pos);
                class_827<class_2586> renderer = blockEntity == null ? null : class_5616.rendererFor(blockEntity.method_11017());
                if(renderer == null)
                {
                    this.out.println("no block-entity renderer at " + pos.method_23854());
                    return;
                }
                class_4587 matrices = new class_4587();
                renderer.method_3569(blockEntity, 0.0F, matrices, matrices.vertexConsumers(), FULL_BRIGHT, class_4608.field_21444);
                this.out.println("rendered " + blockEntity.method_11017() + ": " + matrices.drawn().size() + " drawn (block-local coordinates)");
                matrices.drawn().forEach(drawn -> this.out.println("  " + drawn));
            }
            case "recipebook" -> {
                for(class_8786<?> entry : Game.client().method_8433().entries())
                {
                    this.out.println(entry.comp_1932() + " (" + class_7923.field_41188.method_10221(entry.comp_1933().method_17716()) + ") -> " + class_299.groupOf(entry));
                }
            }
            case "screen" -> {
                class_437 screen = openScreen();
                class_332 context = new class_332();
                screen.method_25394(context, -1, -1, 0.0F);
                this.out.println("screen " + screen.getClass().getSimpleName() + " titled \"" + screen.method_25440().method_10851() + "\" in " + screen.field_22789 + "x" + screen.field_22790
                    + (screen instanceof class_465<?> handled ? ", menu " + handled.method_17577().method_17358() + " with " + handled.method_17577().field_7761.size() + " slots" : ""));
                context.drawn.forEach(drawn -> this.out.println("  " + drawn));
            }
            case "click" -> {
                String label = String.join(" ", args);
                class_437 screen = openScreen();
                class_339 widget = screen.method_25396().stream().filter(child -> child.method_25369().method_10851().equals(label)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no widget labelled " + label));
                boolean taken = screen.method_25402(widget.method_46426() + widget.method_25368() / 2.0, widget.method_46427() + widget.method_25364() / 2.0, 0);
                Game.flush();
                this.out.println((taken ? "clicked " : "click not taken by ") + label);
            }
            case "type" -> {
                class_342 field = openScreen().method_25396().stream().filter(class_342.class::isInstance).map(class_342.class::cast)
                    .sorted((x, y) -> Boolean.compare(y.method_25370(), x.method_25370())).findFirst()
                    .orElseThrow(() -> new IllegalStateException("no text field on the screen"));
                field.method_1852(this.rest);
                this.out.println("text field " + field.method_25369().method_10851() + " holds \"" + field.method_1882() + "\"");
            }
            case "slot" -> {
                class_1703 menu = Game.player().field_7512;
                if(menu == null)
                {
                    throw new IllegalStateException("no menu open");
                }
                int slot = Integer.parseInt(args[0]);
                menu.insertHeld(Game.player(), slot);
                Game.flush();
                this.out.println("slot " + slot + ": server " + menu.method_7611(slot).method_7677() + ", client " + Game.clientPlayer().field_7512.method_7611(slot).method_7677() + "; holding " + Game.player().method_6047());
            }
            case "close" -> {
                class_437 screen = openScreen();
                screen.method_25419();
                Game.flush();
                this.out.println("closed " + screen.getClass().getSimpleName());
            }
            case "reload" -> {
                Game.saveAndLoad();
                this.out.println("saved and loaded the world (" + Game.server().blockEntities().size() + " block entities)");
            }
            case "book" -> {
                class_1799 held = Game.player().method_6047();
                java.util.List<String> pages = Arrays.stream(String.join(" ", args).split("\\|")).map(String::trim).toList();
                if(held.method_31574(class_1802.field_8674))
                {
                    held.method_57379(class_9334.field_49653, new class_9301(pages.stream().map(class_9262::method_57137).toList()));
                }
                else if(held.method_31574(class_1802.field_8360))
                {
                    held.method_57379(class_9334.field_49606, new class_9302(pages.stream().map(page -> class_9262.method_57137((class_2561) class_2561.method_43470(page))).toList()));
                }
                else
                {
                    throw new IllegalStateException("hold a writable_book or written_book");
                }
                Game.flush();
                this.out.println("holding " + held);
            }
            case "particles" -> {
                class_702 particles = class_310.method_1551().field_1713;
                this.out.println(particles.particles().size() + " particles on the client");
                particles.particles().forEach(particle -> this.out.println("  " + class_7923.field_41180.method_10221(particles.typeOf(particle)) + ": " + particle));
            }
            default -> this.out.println("unknown command '" + command + "' (try help)");
        }
    }

    private static class_437 openScreen()
    {
        class_437 screen = class_310.method_1551().field_1755;
        if(screen == null)
        {
            throw new IllegalStateException("no screen open");
        }
        return screen;
    }

    private void describe(String side, class_1937 world, class_2338 pos)
    {
        class_2680 state = world.method_8320(pos);
        this.out.println(side + ": " + state);
        class_265 shape = state.method_26218(world, pos);
        if(!shape.method_1110())
        {
            this.out.println("  outline: " + shape.method_1090().size() + " boxes within " + box(shape.method_1107()));
            for(class_238 box : shape.method_1090())
            {
                this.out.println("    " + box(box));
            }
        }
        class_2586 blockEntity = world.method_8321(pos);
        if(blockEntity != null)
        {
            this.out.println("  block entity " + blockEntity.method_11017() + ": " + blockEntity.method_38244(world.method_30349()));
        }
    }

    static String box(class_238 box)
    {
        return String.format(Locale.ROOT, "%.3f %.3f %.3f to %.3f %.3f %.3f", box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1325, box.field_1324);
    }

    static class_2338 pos(String[] args, int from)
    {
        return new class_2338(Integer.parseInt(args[from]), Integer.parseInt(args[from + 1]), Integer.parseInt(args[from + 2]));
    }

    static class_2960 id(String text)
    {
        return text.contains(":") ? class_2960.method_60654(text) : class_2960.method_60656(text);
    }

    static class_2350 direction(String name)
    {
        for(class_2350 direction : class_2350.values())
        {
            if(direction.method_15434().equals(name))
            {
                return direction;
            }
        }
        throw new IllegalArgumentException("no direction " + name);
    }

    /** Reads id[prop=value,...] into a block state. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static class_2680 parseState(String text)
    {
        int bracket = text.indexOf('[');
        class_2248 block = class_7923.field_41175.method_10223(id(bracket < 0 ? text : text.substring(0, bracket)));
        if(block == null)
        {
            throw new IllegalArgumentException("no block " + text);
        }
        class_2680 state = block.method_9564();
        if(bracket >= 0)
        {
            for(String pair : text.substring(bracket + 1, text.length() - 1).split(","))
            {
                String[] kv = pair.split("=");
                class_2769 property = block.method_9595().method_11663(kv[0]);
                if(property == null)
                {
                    throw new IllegalArgumentException("no property " + kv[0]);
                }
                java.util.Optional<Comparable> parsed = property.method_11900(kv[1]);
                Comparable value = parsed.orElseThrow(() -> new IllegalArgumentException("bad value " + pair));
                state = state.method_11657(property, value);
            }
        }
        return state;
    }
}
