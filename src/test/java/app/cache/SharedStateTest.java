package app.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.veldalor.bravonix.model.AppFolder;
import com.veldalor.bravonix.model.G2App;
import com.veldalor.bravonix.model.SecLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.device.StoreInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedStateTest {

    @Before
    public void emptyStore() {
        StoreInit.store.removeAllObjects();
        SharedState.secLines = null;
        SharedState.autoClickIds = new String[]{"install", "open", "uninstall"};
    }

    static G2App app(String name, int folder) {
        G2App app = new G2App();
        app.name = name;
        app.folder = folder;
        return app;
    }

    static SecLine line(long id, String pkg, String cls) {
        SecLine line = new SecLine();
        line.id = id;
        line.pkg = pkg;
        line.cls = cls;
        return line;
    }

    @Test
    public void menuIsStoredAndReadBackWithEachFolderApps() {
        G2App calc = app("Calculator", 1);
        G2App player = app("Player", 2);
        AppFolder tools = new AppFolder(1, "Tools");
        AppFolder music = new AppFolder(2, "Music");
        music.g2Apps.add(player);
        StoreInit.store.runInTx(new MenuStoreRunnable(Arrays.asList(calc, player), Arrays.asList(tools, music)));

        List<G2App> apps = SharedState.getG2Apps();
        assertEquals(2, apps.size());
        ArrayList<AppFolder> folders = SharedState.getAppFolders();
        assertEquals(2, folders.size());
        AppFolder storedMusic = folders.get(0).number == 2 ? folders.get(0) : folders.get(1);
        assertEquals("Music", storedMusic.name);
        assertEquals(1, storedMusic.g2Apps.size());
        assertEquals("Player", storedMusic.g2Apps.get(0).name);

        // A new download replaces the stored menu rather than adding to it.
        StoreInit.store.runInTx(new MenuStoreRunnable(Arrays.asList(app("Clock", 1)), Arrays.asList(new AppFolder(1, "Tools"))));
        assertEquals(1, SharedState.getG2Apps().size());
        assertEquals("Clock", ((G2App) SharedState.getG2Apps().get(0)).name);
        assertEquals(1, SharedState.getAppFolders().size());
    }

    @Test
    public void secLinesStoredAreParsedOnRead() {
        StoreInit.store.boxFor(SecLine.class).put(line(1, "Com.Example.Chat", "Chat"));
        List<SecLine> lines = SharedState.getSecLines(false);
        assertEquals(1, lines.size());
        assertEquals("com.example.chat", lines.get(0).pkg);
    }

    @Test
    public void controlLinesSetFlagsAndCarryNoRule() {
        SecLine autoClick = line(152250, null, null);
        autoClick.auto_click = "install, open";
        SecLine vpnAutoReg = line(7, null, "vpn auto reg");
        SecLine channel = line(8, null, "whatsapp channel block");
        channel.words = "Some Channel";
        SecLine rule = line(9, "Com.A", "X");
        SharedState.processSecLines(Arrays.asList(line(60, null, null), autoClick, line(430, null, null),
                line(152855, null, null), vpnAutoReg, channel, rule));

        assertTrue(SharedState.channelFlag);
        assertTrue(SharedState.delayedFlag);
        assertTrue(SharedState.stopFlag);
        assertArrayEquals(new String[]{"install", " open"}, SharedState.autoClickIds);
        assertEquals(Arrays.asList("Some Channel"), SharedState.whatsappChannelWords);
        assertEquals(Arrays.asList(rule), SharedState.secLines);
        assertEquals("com.a", rule.pkg);

        // A later list without the control lines clears the flags; an empty one changes nothing.
        SharedState.processSecLines(Arrays.asList(line(10, "b", null)));
        assertFalse(SharedState.channelFlag);
        SharedState.processSecLines(new ArrayList<>());
        assertEquals(1, SharedState.secLines.size());
    }

    @Test
    public void whiteAndDelayedLinesAreResolved() {
        SecLine white = line(1, "ok", null);
        white.white = 1;
        SecLine start = line(2, "start", null);
        SecLine stop = line(3, "stop", null);
        SecLine delayed = line(4, "later", null);
        delayed.start_block = "2";
        delayed.stop_block = "3";
        SecLine stopOnly = line(5, "other", null);
        stopOnly.stop_block = "3";
        SharedState.processSecLines(Arrays.asList(white, stopOnly, delayed, start, stop));

        assertEquals(Arrays.asList(white), SharedState.whiteLines);
        assertEquals(5, SharedState.secLines.size());
        assertArrayEquals(new int[0], stopOnly.secLineDelayedBlocks.startBlockLineIds);
        assertArrayEquals(new int[]{2}, delayed.secLineDelayedBlocks.startBlockLineIds);
        assertEquals(Arrays.asList(start), delayed.secLineDelayedBlocks.startBlockLines);
        assertEquals(Arrays.asList(stop), delayed.secLineDelayedBlocks.stopBlockLines);
        assertTrue(start.onlyForDelayed);
        assertTrue(stop.onlyForDelayed);
        assertFalse(white.onlyForDelayed);
        assertNull(white.secLineDelayedBlocks);
        assertSame(white, SharedState.secLines.get(0));
    }
}
