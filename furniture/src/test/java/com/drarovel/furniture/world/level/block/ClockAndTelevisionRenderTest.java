/*
 * Renders block entities on the client straight through their registered renderers and reads back
 * what the matrix stack recorded. The clock test places two clocks, dyes one, sets the time on
 * both worlds and checks the drawn text, its colour and which way the drawn x axis points. The
 * television test serves a three-frame GIF from a local HTTP server, stores channel URLs on the
 * server block entity, and checks which frame's texture is drawn as ticks pass, that the file is
 * fetched once, and that nothing is drawn while the set is off or when its channel's URL fails.
 */
package com.drarovel.furniture.world.level.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovel.furniture.TestWorld;
import com.drarovel.furniture.world.level.block.entity.CathodeRayTubeTelevisionBlockEntity;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

import net.minecraft.class_1043;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5616;
import net.minecraft.class_7923;
import net.minecraft.class_827;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import standin.Game;

class ClockAndTelevisionRenderTest
{
    private static final class_2338 POS = new class_2338(0, 1, 0);

    @Test
    void clockDrawsTheWorldsTimeInItsDyeColourTurnedWithItsFacing()
    {
        TestWorld.fresh();
        TestWorld.place(ModBlocks.DIGITAL_CLOCK.get(), 0, 1, 0, class_2350.field_11035);
        TestWorld.place(ModBlocks.DIGITAL_CLOCK.get(), 2, 1, 0, class_2350.field_11039);
        // The dye is looked up by id in the item registry and used on the clock at 0, 1, 0 alone,
        // so the west clock keeps the default white.
        Game.setHeld(new class_1799(class_7923.field_41178.method_10223(class_2960.method_60656("lime_dye"))));
        Game.use(POS, class_2350.field_11036, new class_243(0.5, 2, 0.5));
        // 6000 plus the 500 ticks that follow gives 6500, which both clocks show as 12:30.
        Game.server().setTimeOfDay(6000);
        Game.client().setTimeOfDay(6000);
        Game.tick(500);

        // Placed facing the player, each reads left to right for the player who placed it.
        class_4587.Drawn south = render(POS).get(0);
        class_4587.Drawn west = render(new class_2338(2, 1, 0)).get(0);
        assertTrue(south.what().startsWith("text \"12:30\" colour #55FF55"), south.what());
        assertTrue(west.what().startsWith("text \"12:30\" colour #FFFFFF"), west.what());
        // The south clock's local x axis comes out along -x and the west clock's along -z, so each
        // is turned with its facing.
        assertEquals(new Vector3f(-1, 0, 0), south.axis(1, 0, 0).normalize());
        assertEquals(0.0F, west.axis(1, 0, 0).normalize().distance(new Vector3f(0, 0, -1)), 1e-6F);

        // Only the client's time is set, and the reading still changes, so the renderer reads the
        // client world; 24000 * 3 + 17999 shows as 23:59, so whole days are dropped and the last
        // tick before the hour still reads :59.
        Game.client().setTimeOfDay(24000 * 3 + 17999);
        assertTrue(render(POS).get(0).what().startsWith("text \"23:59\""));
    }

    @Test
    void poweredTelevisionShowsTheGifFrameForTheGameTimeLoadedOnceAndNothingOtherwise() throws Exception
    {
        // Counts requests to the GIF path so the test can show the file is fetched once.
        AtomicInteger requests = new AtomicInteger();
        // Three solid frames of one colour each, with delays in hundredths of a second.
        byte[] gif = gif(new int[]{0xFF0000, 0x00FF00, 0x0000FF}, new int[]{10, 20, 30});
        // Bound to the loopback address on port 0, so the system picks a free port, which base
        // reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/tv.gif", exchange ->
        {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, gif.length);
            exchange.getResponseBody().write(gif);
            exchange.close();
        });
        server.start();
        try
        {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            TestWorld.fresh();
            TestWorld.place(ModBlocks.CATHODE_RAY_TUBE_TELEVISION.get(), 0, 1, 0, class_2350.field_11035);
            CathodeRayTubeTelevisionBlockEntity tv = (CathodeRayTubeTelevisionBlockEntity) Game.server().method_8321(POS);
            tv.setChannelUrl(0, base + "/tv.gif");
            tv.setChannelUrl(1, base + "/missing.gif");
            Game.flush();
            // The URLs are stored but the set has not been turned on, so nothing is drawn.
            assertTrue(render(POS).isEmpty());

            // A sneaking right-click opens the TV screen on the stored URL and leaves the power off.
            Game.setSneaking(true);
            TestWorld.use(POS);
            Game.setSneaking(false);
            class_437 screen = class_310.method_1551().field_1755;
            assertTrue(screen.method_25396().stream().anyMatch(widget -> widget instanceof class_342 field && field.method_1882().equals(base + "/tv.gif")));
            // Closed without confirming, so the set is still off.
            screen.method_25419();
            assertTrue(render(POS).isEmpty());

            // A plain click turns the set on; the frame isn't drawn at once, so awaitFrame polls
            // until it is.
            TestWorld.use(POS);
            // Frames last 10, 20 and 30 hundredths of a second: 2, 4 and 6 ticks.
            assertEquals(0xFF0000FF, frameColour(awaitFrame()));
            Game.tick(5);
            assertEquals(0xFF00FF00, frameColour(render(POS)));
            Game.tick(1);
            assertEquals(0xFFFF0000, frameColour(render(POS)));
            Game.tick(6);
            assertEquals(0xFF0000FF, frameColour(render(POS)));
            // Exactly one request, although frames were drawn many times.
            assertEquals(1, requests.get());

            // Channel 1 points at a path the server has no handler for, so across 20 polls 10 ms
            // apart nothing is ever drawn.
            Game.server().method_8652(POS, TestWorld.server(0, 1, 0).method_11657(CathodeRayTubeTelevisionBlock.CHANNEL, 1), 3);
            Game.flush();
            for(int i = 0; i < 20; i++)
            {
                Thread.sleep(10);
                assertTrue(render(POS).isEmpty());
            }
            // Back on channel 0 the click turns the set off again, so nothing is drawn even though
            // the GIF is loaded.
            Game.server().method_8652(POS, TestWorld.server(0, 1, 0).method_11657(CathodeRayTubeTelevisionBlock.CHANNEL, 0), 3);
            TestWorld.use(POS);
            assertTrue(render(POS).isEmpty());
        }
        finally
        {
            // Stopped in finally so the port is released even when an assertion fails.
            server.stop(0);
        }
    }

    /**
     * Polls up to 500 times, 10 ms apart, and returns the first draw list that isn't empty.
     */
    private static List<class_4587.Drawn> awaitFrame() throws InterruptedException
    {
        for(int i = 0; i < 500; i++)
        {
            List<class_4587.Drawn> drawn = render(POS);
            if(!drawn.isEmpty())
            {
                return drawn;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the GIF never loaded");
    }

    /** The top-left pixel (ABGR) of the texture both sides of the screen quad are drawn with. */
    private static int frameColour(List<class_4587.Drawn> drawn)
    {
        // The texture id comes from the first quad's description and the second quad must begin
        // with the same text; that id is then looked up in the client's texture manager and pixel
        // 0, 0 read from its image.
        assertEquals(2, drawn.size());
        Matcher texture = Pattern.compile("^quad entity_cutout\\(([^)]+)\\)").matcher(drawn.get(0).what());
        assertTrue(texture.find(), drawn.get(0).what());
        assertTrue(drawn.get(1).what().startsWith(texture.group()));
        class_1043 image = (class_1043) class_310.method_1551().method_1531().method_4619(class_2960.method_60654(texture.group(1)));
        return image.method_4525().method_4315(0, 0);
    }

    private static List<class_4587.Drawn> render(class_2338 pos)
    {
        class_2586 blockEntity = Game.client().method_8321(pos);
        class_827<class_2586> renderer = class_5616.rendererFor(blockEntity.method_11017());
        class_4587 matrices = new class_4587();
        // The stack's own vertex consumers are passed in, so all the renderer emits lands in the
        // list that drawn returns.
        renderer.method_3569(blockEntity, 0.0F, matrices, matrices.vertexConsumers(), 0xF000F0, class_4608.field_21444);
        return matrices.drawn();
    }

    /**
     * Writes an animated GIF into memory with the JDK's GIF image writer, one 2 by 2 frame per
     * colour, with each frame's delay taken from delays at the same index.
     */
    private static byte[] gif(int[] colours, int[] delays) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        try(ImageOutputStream out = ImageIO.createImageOutputStream(bytes))
        {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for(int i = 0; i < colours.length; i++)
            {
                BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
                image.setRGB(0, 0, 2, 2, new int[]{colours[i], colours[i], colours[i], colours[i]}, 0, 2);
                IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), null);
                IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(metadata.getNativeMetadataFormatName());
                ((IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0)).setAttribute("delayTime", String.valueOf(delays[i]));
                metadata.setFromTree(metadata.getNativeMetadataFormatName(), root);
                writer.writeToSequence(new IIOImage(image, null, metadata), null);
            }
            // The sequence is ended inside the try, so the stream is complete before the bytes are
            // read out.
            writer.endWriteSequence();
        }
        return bytes.toByteArray();
    }
}
