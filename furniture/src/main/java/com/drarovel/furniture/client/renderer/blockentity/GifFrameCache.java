/*
 * getTexture is the only public way in. It starts at most one load per URL in loading, checks that
 * future without waiting, and once it succeeds uploads the frames, moves the entry into loaded and
 * picks a frame from the game time. Both maps are plain HashMaps, read and written only in
 * getTexture and upload. The loader thread only runs read and hands back its list through the
 * future. A failed load stays in loading as a completed-with-error future, which is how it is
 * never fetched again.
 */
package com.drarovel.furniture.client.renderer.blockentity;

import com.drarovel.furniture.platform.RegistryHelper;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.jetbrains.annotations.Nullable;

/**
 * The frames of the GIFs the televisions show, by URL. Each URL is fetched and decoded once, on a
 * background thread; its frames become textures on the render thread the first time they are
 * asked for after that.
 */
public class GifFrameCache
{
    private static final GifFrameCache INSTANCE = new GifFrameCache();
    /** GIF delays are in hundredths of a second, and a game tick lasts five of them. */
    private static final int CENTISECONDS_PER_TICK = 5;
    /**
     * Used for both the connect and the read timeout. With one loader thread, a stalled server
     * delays every queued URL by up to this long per phase.
     */
    private static final int TIMEOUT_MILLIS = 10000;

    /**
     * A single daemon thread, so loads run one after another and the thread does not keep the JVM
     * alive at exit.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable ->
    {
        Thread thread = new Thread(runnable, "GIF loader");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Holds pending and failed loads; an entry is removed only when its load succeeds and is
     * uploaded.
     */
    private final Map<String, CompletableFuture<List<Frame>>> loading = new HashMap<>();
    /**
     * Entries are never removed, so each GIF's textures stay registered once uploaded.
     */
    private final Map<String, Gif> loaded = new HashMap<>();
    /**
     * Gives each uploaded GIF its own path prefix, so frames from different URLs cannot share a
     * texture path.
     */
    private int nextId;

    public static GifFrameCache getInstance()
    {
        return INSTANCE;
    }

    /**
     * The texture of the frame that shows at the game time, or null while the GIF is loading or
     * when it could not be loaded (it is not tried again).
     */
    @Nullable
    public class_2960 getTexture(String url, long gameTime)
    {
        Gif gif = this.loaded.get(url);
        if(gif == null)
        {
            CompletableFuture<List<Frame>> frames = this.loading.computeIfAbsent(url, key -> CompletableFuture.supplyAsync(() -> read(key), this.executor));
            // Checking for an exceptional completion here means the join below can neither block
            // nor throw.
            if(!frames.isDone() || frames.isCompletedExceptionally())
            {
                return null;
            }
            // The upload runs on the calling thread, not the loader thread.
            gif = this.upload(frames.join());
            this.loaded.put(url, gif);
            this.loading.remove(url);
        }
        return gif.frameAt(gameTime);
    }

    private Gif upload(List<Frame> frames)
    {
        // For example, the third GIF uploaded gets id 2 and frames gif/2/0, gif/2/1 and so on
        // under MOD_ID.
        int id = this.nextId++;
        class_2960[] textures = new class_2960[frames.size()];
        for(int i = 0; i < textures.length; i++)
        {
            textures[i] = class_2960.method_60655(RegistryHelper.MOD_ID, "gif/" + id + "/" + i);
            class_310.method_1551().method_1531().method_4616(textures[i], new class_1043(frames.get(i).image()));
        }
        // The delays keep frame order, so delays[i] belongs to textures[i].
        return new Gif(textures, frames.stream().mapToInt(Frame::delay).toArray());
    }

    /**
     * Each frame as it shows: drawn over what the frames before it left, by their disposal methods.
     */
    private static List<Frame> read(String url)
    {
        try(InputStream in = open(url); ImageInputStream stream = ImageIO.createImageInputStream(in))
        {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            // Passing false for seekForwardOnly is what lets getNumImages(true) scan the whole
            // stream; with true it would throw.
            reader.setInput(stream, false);
            IIOMetadataNode screen = node(reader.getStreamMetadata(), "LogicalScreenDescriptor");
            // A single canvas the size of the logical screen carries the composed picture from
            // frame to frame, and each frame paints only its own rectangle onto it.
            BufferedImage canvas = new BufferedImage(attribute(screen, "logicalScreenWidth"), attribute(screen, "logicalScreenHeight"), BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = canvas.createGraphics();
            List<Frame> frames = new ArrayList<>();
            for(int i = 0, count = reader.getNumImages(true); i < count; i++)
            {
                BufferedImage image = reader.read(i);
                IIOMetadata metadata = reader.getImageMetadata(i);
                IIOMetadataNode descriptor = node(metadata, "ImageDescriptor");
                IIOMetadataNode control = node(metadata, "GraphicControlExtension");
                // Without a graphic control extension, a frame counts as disposal "none" with a
                // delay of 0.
                String disposal = control == null ? "none" : control.getAttribute("disposalMethod");
                int x = attribute(descriptor, "imageLeftPosition");
                int y = attribute(descriptor, "imageTopPosition");
                // The snapshot is taken before this frame is drawn, so restoring brings back the
                // canvas as it was before the frame.
                BufferedImage previous = disposal.equals("restoreToPrevious") ? copy(canvas) : null;
                // The default SrcOver blending keeps what lies under the frame's transparent
                // pixels.
                graphics.drawImage(image, x, y, null);
                // For example, 0 or 1 becomes 10 hundredths, which is two ticks, while 4 stays 4;
                // every stored delay is therefore at least 2.
                int delay = control == null ? 0 : attribute(control, "delayTime");
                // Delays under two hundredths show as a tenth of a second, as browsers show them.
                frames.add(new Frame(toNativeImage(canvas), delay < 2 ? 10 : delay));
                // Disposal runs after the frame has been captured, so it only changes what the
                // next frame is drawn over. Here the frame's rectangle is cleared to transparent.
                if(disposal.equals("restoreToBackgroundColor"))
                {
                    graphics.setComposite(AlphaComposite.Clear);
                    graphics.fillRect(x, y, image.getWidth(), image.getHeight());
                    graphics.setComposite(AlphaComposite.SrcOver);
                }
                else if(previous != null)
                {
                    // Src replaces pixels instead of blending them, so the transparent parts of
                    // the saved canvas come back as well.
                    graphics.setComposite(AlphaComposite.Src);
                    graphics.drawImage(previous, 0, 0, null);
                    graphics.setComposite(AlphaComposite.SrcOver);
                }
            }
            graphics.dispose();
            reader.dispose();
            // With no frames, frameAt would take a modulo by a zero total, so the load fails here
            // instead.
            if(frames.isEmpty())
            {
                throw new IOException("No frames in " + url);
            }
            return frames;
        }
        catch(IOException e)
        {
            // Wrapping the exception lets it leave the supplier, so the future completes with an
            // error and getTexture keeps returning null for this URL.
            throw new UncheckedIOException(e);
        }
    }

    private static InputStream open(String url) throws IOException
    {
        // A malformed URL throws an unchecked exception here, which also fails the future.
        URLConnection connection = URI.create(url).toURL().openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        return connection.getInputStream();
    }

    @Nullable
    private static IIOMetadataNode node(IIOMetadata metadata, String name)
    {
        // Builds the whole metadata tree on each call. item(0) is null when no element has that
        // name.
        IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(metadata.getNativeMetadataFormatName());
        return (IIOMetadataNode) root.getElementsByTagName(name).item(0);
    }

    private static int attribute(IIOMetadataNode node, String name)
    {
        // A missing attribute reads as an empty string, so parseInt throws and the whole load
        // fails.
        return Integer.parseInt(node.getAttribute(name));
    }

    private static BufferedImage copy(BufferedImage image)
    {
        BufferedImage copy = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        // setData copies the pixels, so later drawing on the canvas leaves the copy unchanged.
        copy.setData(image.getRaster());
        return copy;
    }

    /**
     * The canvas as the game's images hold colours: ABGR, so red and blue swap places.
     */
    private static class_1011 toNativeImage(BufferedImage canvas)
    {
        class_1011 image = new class_1011(canvas.getWidth(), canvas.getHeight(), false);
        for(int y = 0; y < canvas.getHeight(); y++)
        {
            for(int x = 0; x < canvas.getWidth(); x++)
            {
                int argb = canvas.getRGB(x, y);
                // Keeps alpha and green and swaps red with blue: 0xFF112233 becomes 0xFF332211.
                // The sign-extending >> is harmless because the result is masked with 0xFF.
                image.method_4305(x, y, argb & 0xFF00FF00 | (argb >> 16 & 0xFF) | (argb & 0xFF) << 16);
            }
        }
        return image;
    }

    private record Frame(class_1011 image, int delay)
    {
    }

    /**
     * The frames' textures and delays; the GIF loops, so the game time is taken modulo its length.
     */
    private record Gif(class_2960[] textures, int[] delays)
    {
        class_2960 frameAt(long gameTime)
        {
            // For delays 10 and 20 (a total of 30), at game time 7 this gives 35 % 30 = 5, below
            // 10, so frame 0. At time 3, 15 minus 10 leaves 5, below 20, so frame 1.
            long time = gameTime * CENTISECONDS_PER_TICK % Arrays.stream(this.delays).sum();
            int frame = 0;
            // Since time is less than the total, the loop stops before frame passes the last
            // index.
            while(time >= this.delays[frame])
            {
                time -= this.delays[frame];
                frame++;
            }
            return this.textures[frame];
        }
    }
}
