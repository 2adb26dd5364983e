package as.mke.eatmem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the native memory eater's library: native_eatmf() takes memory in blocks on a
 * background thread and holds it, bounded so that this process survives.
 */
public class MainActivity {
    static final int BLOCK = 16 << 20;
    static final long LIMIT = 256L << 20;
    static final List<byte[]> held = new ArrayList<>();

    public void native_eatmf() {
        new Thread(() -> {
            Runtime runtime = Runtime.getRuntime();
            for (long eaten = 0; eaten < LIMIT && runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory() > 4L * BLOCK; eaten += BLOCK) {
                byte[] block = new byte[BLOCK];
                Arrays.fill(block, (byte) 1);
                synchronized (held) {
                    held.add(block);
                }
            }
        }).start();
    }
}
