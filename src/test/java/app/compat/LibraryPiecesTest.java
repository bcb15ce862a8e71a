/*
 * Robolectric tests that check the behaviour of TaggedHolder in its many roles, alongside
 * neighbouring helpers. The font tests load typefaces through TypefaceCompat from a font file,
 * from a system font name and from FontProvider, a fake content provider. Others cover consent
 * strings, provider queries, latch callbacks, request-param logging, profile-install results, menu
 * callbacks, pager paging, executors, module parsing and log routing. setUp registers the fake
 * provider and empties both static font caches, so a typeface cached by one test never answers
 * another test's load. Font loads that finish later are completed by drain before the callback's
 * list is checked.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.JsonWriter;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.Ac;

import core.ConsentSource;
import core.ConsentType;

import fontres.FileFontEntry;
import fontres.ProviderFontEntry;

import menu.CompletionListener;
import menu.SubMenuHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import records.KeyedRecord;

/**
 * Robolectric supplies the framework classes, main looper and content resolver these tests need on
 * the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /** A font provider: the query "Abel" has a font file, "busy" answers code 2, others nothing. */
    public static class FontProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "result_code"});
            // Abel's row has _id 7, which the provider-query test reads back through getInt(0),
            // and result code 0.
            if (args[0].equals("Abel")) cursor.addRow(new Object[] {7, 0});
            // The busy row carries result code 2, so loading busy ends in a failure callback
            // rather than a typeface.
            if (args[0].equals("busy")) cursor.addRow(new Object[] {0, 2});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            try {
                // Each open writes a fresh temp file, so every load gets its own descriptor.
                File font = File.createTempFile("abel", ".ttf");
                try (FileOutputStream out = new FileOutputStream(font)) {
                    out.write(new byte[] {0, 1, 0, 0});
                }
                return ParcelFileDescriptor.open(font, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                // openFile may only throw FileNotFoundException, so an I/O failure is rewrapped,
                // keeping its message.
                throw new java.io.FileNotFoundException(e.getMessage());
            }
        }

        /**
         * Stubs that ContentProvider requires, answering null or 0.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Records what a font callback is told. */
    static class Callback extends ResourcesCompat.FontCallback {
        /**
         * Typefaces and int failure reasons go into one list in call order, so a test can check
         * both the order and the mix.
         */
        final List<Object> results = new ArrayList<>();
        public void onFontRetrieved(Typeface typeface) { results.add(typeface); }
        public void onFontRetrievalFailed(int reason) { results.add(reason); }
    }

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Every request below names the authority fonts.test; nothing is registered for
        // fonts.missing.
        Robolectric.setupContentProvider(FontProvider.class, "fonts.test");
        // Both caches are static and outlive a single test, hence the eviction before each one.
        fonts.FontRequests.cache.evictAll();
        TypefaceCompat.typefaceCache.evictAll();
    }

    /** The font executor runs one task at a time, so once a no-op has run every load has posted its reply. */
    private static void drain() throws Exception {
        // get also rethrows any failure of the no-op and gives up with a TimeoutException after 5
        // seconds.
        fonts.FontRequests.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        // Idling the main looper runs the replies the loads posted there, which delivers them to
        // the callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ProviderFontEntry request(String query, int fetchStrategy, int timeout, String systemFont) {
        // Certificates and the extra value are null, so the record's key is fonts.test-test-
        // followed by the query.
        return new ProviderFontEntry(new KeyedRecord("fonts.test", "test", query, null, null), fetchStrategy, timeout, systemFont);
    }

    @Test
    public void typefacesLoadFromFilesAndFromProvidersAndAreCached() throws Exception {
        Callback callback = new Callback();
        int id = com.garnonex.jojoquiz.R.raw.sound4;
        // A one-file font entry built on a raw resource id.
        FileFontEntry files = new FileFontEntry(new FileFontEntry.FontFile(id, 400, false));
        // A file load returns its typeface at once and caches it under the key built from the
        // resources, id, path and the two trailing ints.
        Typeface fromFile = TypefaceCompat.loadTypeface(context, files, context.getResources(), id, "a.ttf", 0, 0, callback, true);
        assertNotNull(fromFile);
        assertSame(fromFile, TypefaceCompat.typefaceCache.get(TypefaceCompat.createCacheKey(context.getResources(), id, "a.ttf", 0, 0)));

        // With systemFont serif, the result equals Typeface.create("serif", 0) even though query x
        // finds no font row.
        Typeface serif = TypefaceCompat.loadTypeface(context, request("x", 0, 500, "serif"), context.getResources(), id, "s", 0, 0, callback, true);
        assertEquals(Typeface.create("serif", 0), serif);

        // Fetch strategy 0 with a 500 ms timeout returns Abel's typeface directly and caches it
        // under the record key plus -0.
        Typeface blocking = TypefaceCompat.loadTypeface(context, request("Abel", 0, 500, null), context.getResources(), id, "b", 0, 0, callback, true);
        assertNotNull(blocking);
        assertSame(blocking, fonts.FontRequests.cache.get("fonts.test-test-Abel-0"));
        // Each of the three loads also calls back; after drain the list holds the three typefaces
        // in load order.
        drain();
        assertEquals(Arrays.asList(fromFile, serif, blocking), callback.results);
    }

    @Test
    public void fontRequestsReportTheirFailuresAndAnswerLaterCallers() throws Exception {
        Callback callback = new Callback();
        int id = com.garnonex.jojoquiz.R.raw.sound4;
        // The loads wait until every request is made, so the second "Abel" joins the first.
        CountDownLatch gate = new CountDownLatch(1);
        // The executor runs one task at a time, so this blocker holds back every load queued
        // behind it until the gate opens.
        fonts.FontRequests.executor.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        for (String query : new String[] {"Abel", "Abel", "busy", "none"}) {
            // With fetch strategy 1 each call returns null at once, and the outcome arrives only
            // through the callback.
            assertNull(TypefaceCompat.loadTypeface(context, request(query, 1, 500, null), context.getResources(), id, query, 0, 1, callback, true));
        }
        // No provider is registered for this authority; the test expects null from the call and
        // one failure reason.
        ProviderFontEntry noProvider = new ProviderFontEntry(new KeyedRecord("fonts.missing", "p", "q", null, null), 0, 500, null);
        // Releases the blocker so the four queued loads can run.
        gate.countDown();
        assertNull(TypefaceCompat.loadTypeface(context, noProvider, context.getResources(), id, "f", 0, 0, callback, true));
        drain();
        List<Object> typefaces = new ArrayList<>(callback.results);
        typefaces.removeIf(result -> !(result instanceof Typeface));
        assertEquals(2, typefaces.size());
        // The two Abel requests must be answered with the same Typeface instance.
        assertSame(typefaces.get(0), typefaces.get(1));
        callback.results.removeAll(typefaces);
        // Once the typefaces are removed, three failure reasons remain, for busy, none and the
        // missing provider; sorting makes the check independent of completion order.
        assertEquals(Arrays.asList(-1, 1, 2), callback.results.stream().sorted().collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void consentStringsParseAndPrintBack() {
        // The substrings of 1234 and the indexes 0 to 3 used below together need exactly four
        // consent types: a leading 1, then one digit per type.
        int types = ConsentType.values().length;
        // With four types the input is 11234, and it must print back unchanged.
        TaggedHolder consent = TaggedHolder.fromTcfString("1" + "1234".substring(0, types));
        assertEquals("1" + "1234".substring(0, types), consent.toString());
        // One digit short, the string is not taken as given and prints as the default: 1, then a 0
        // for each type.
        assertEquals("1" + "0".repeat(types), TaggedHolder.fromTcfString("1" + "1234".substring(0, types - 1)).toString());
        // A leading 2 instead of 1 produces the same default.
        assertEquals("1" + "0".repeat(types), TaggedHolder.fromTcfString("2" + "1234".substring(0, types)).toString());

        TaggedHolder statuses = new TaggedHolder(3);
        // Codes -10, -20 and 99 are expected to print as MANIFEST, API and UNSET, while put2
        // stores INITIALIZATION directly.
        statuses.putStatusFromCode(ConsentType.values()[0], -10);
        statuses.putStatusFromCode(ConsentType.values()[1], -20);
        statuses.putStatusFromCode(ConsentType.values()[2], 99);
        statuses.put2(ConsentType.values()[3], ConsentSource.INITIALIZATION);
        // The expected string is 1 followed by each source's code in ConsentType order.
        assertEquals("1" + ConsentSource.MANIFEST.code + ConsentSource.API.code + ConsentSource.UNSET.code
                + ConsentSource.INITIALIZATION.code, statuses.toString());
    }

    @Test
    public void providerQueriesGoThroughTheClientAndCloseReleasesIt() {
        TaggedHolder client = new TaggedHolder(context, Uri.parse("content://fonts.test"));
        // try-with-resources closes the cursor before the client is closed.
        try (Cursor cursor = client.query(Uri.parse("content://fonts.test"), null, new String[] {"Abel"})) {
            assertTrue(cursor.moveToFirst());
            assertEquals(7, cursor.getInt(0));
        }
        client.close();
        // For an authority with no provider, query returns null rather than throwing, and close
        // still succeeds.
        TaggedHolder none = new TaggedHolder(context, Uri.parse("content://fonts.missing"));
        assertNull(none.query(Uri.parse("content://fonts.missing"), null, new String[] {"Abel"}));
        none.close();
    }

    @Test
    public void taskCallbacksReleaseTheLatch() {
        // Kind 9 keeps in value a CountDownLatch that one callback brings to zero.
        TaggedHolder latch = new TaggedHolder(9);
        latch.onSuccess("done");
        assertEquals(0, ((CountDownLatch) latch.value).getCount());
        TaggedHolder failed = new TaggedHolder(9);
        failed.onFailure(new Exception());
        TaggedHolder completed = new TaggedHolder(9);
        completed.onComplete();
        // Summing the two counts checks both remaining latches in one assertion.
        assertEquals(0, ((CountDownLatch) failed.value).getCount() + ((CountDownLatch) completed.value).getCount());
    }

    @Test
    public void paramsCarryTheBodyOrItsDigestAndTheLength() throws Exception {
        StringWriter small = new StringWriter();
        JsonWriter writer = new JsonWriter(small);
        writer.beginObject();
        // A two-byte body is written in full as Base64 with its length; the expected text includes
        // the newline Base64.DEFAULT appends.
        new TaggedHolder(0, "hi".getBytes()).writeParams(writer);
        writer.endObject();
        writer.close();
        assertEquals("{\"params\":{\"body\":\"aGk=\\n\",\"bodylength\":2}}", small.toString());

        StringWriter large = new StringWriter();
        writer = new JsonWriter(large);
        writer.beginObject();
        // A 10000-byte body is written as a digest instead of inline, still alongside its raw
        // length.
        byte[] body = new byte[10000];
        new TaggedHolder(0, body).writeParams(writer);
        writer.endObject();
        writer.close();
        // The digest is taken over the Base64 text, not the raw bytes, which is why the test
        // encodes first.
        String digest = json.Digests.digest(android.util.Base64.encodeToString(body, android.util.Base64.DEFAULT), "MD5");
        assertEquals("{\"params\":{\"bodydigest\":\"" + digest + "\",\"bodylength\":10000}}", large.toString());
    }

    @Test
    public void profileInstallResultsAreLoggedAndSetOnTheReceiver() {
        // Clears earlier entries so the log indexes below count only this test's lines.
        ShadowLog.clear();
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        // An ordered broadcast is being received, so the receiver has a result to set.
        Object pending = ReflectionHelpers.callStaticMethod(ShadowBroadcastPendingResult.class, "create",
                ClassParameter.from(int.class, 0), ClassParameter.from(String.class, null),
                ClassParameter.from(android.os.Bundle.class, null), ClassParameter.from(boolean.class, true));
        // setPendingResult is a hidden framework method, hence the reflective call; setting a
        // result code needs a pending result to write into.
        ReflectionHelpers.callInstanceMethod(receiver, "setPendingResult",
                ClassParameter.from(android.content.BroadcastReceiver.PendingResult.class, pending));
        TaggedHolder reporter = new TaggedHolder(0, receiver);
        // Each code is set on the receiver and logged under ProfileInstaller; code 1 is expected
        // to log RESULT_INSTALL_SUCCESS.
        reporter.onResultCode(1, null);
        assertEquals(1, receiver.getResultCode());
        // Code 7 with an exception logs RESULT_IO_EXCEPTION and attaches that exception, whose
        // message the test reads back.
        reporter.onResultCode(7, new IOException("disk"));
        assertEquals(7, receiver.getResultCode());
        reporter.logDiagnosticCompressed();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals("RESULT_INSTALL_SUCCESS", logs.get(0).msg);
        assertEquals("RESULT_IO_EXCEPTION", logs.get(1).msg);
        assertEquals("disk", logs.get(1).throwable.getMessage());
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(2).msg);
    }

    @Test
    public void menuCallbacksCloseTheRootAndForwardToTheDelegate() {
        androidx.appcompat.widget.l_2 presenter = new androidx.appcompat.widget.l_2();
        List<String> delegateCalls = new ArrayList<>();
        presenter.f = new menu.MenuCallback() {
            public void onCloseMenu(CompletionListener menu, boolean all) { delegateCalls.add("close " + all); }
            public boolean onSubMenuSelected(CompletionListener subMenu) { delegateCalls.add("sub"); return true; }
        };
        // A root menu and a submenu opened from it, so the submenu's getRoot returns root.
        CompletionListener root = new CompletionListener();
        presenter.d = root;
        SubMenuHolder sub = new SubMenuHolder(root, "item");
        TaggedHolder callback = new TaggedHolder(0, presenter);
        // Closing the submenu must close the root and pass the close on to the delegate along with
        // its flag.
        callback.onCloseMenu(sub, true);
        assertFalse(root.open);
        // Picking the root itself returns false without reaching the delegate; a real submenu is
        // forwarded and the delegate's answer returned.
        assertFalse(callback.onSubMenuSelected(root));
        assertTrue(callback.onSubMenuSelected(sub));
        assertEquals(Arrays.asList("close true", "sub"), delegateCalls);
    }

    @Test
    public void previousPageMovesThePagerBackWhileUserInputIsOn() {
        ViewPager2 pager = new ViewPager2(context);
        // Five pages, so there is room to move back from page 3.
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new android.view.View(parent.getContext())) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 5; }
        });
        // With smooth scrolling off, the current item is 3 straight away.
        pager.setCurrentItem(3, false);
        TaggedHolder handler = new TaggedHolder(0, new Ac(pager));
        // One previous click moves the pager from 3 to 2.
        handler.onPreviousClick(pager);
        assertEquals(2, pager.getCurrentItem());
        // With user input off, the same click leaves the pager on 2.
        pager.setUserInputEnabled(false);
        handler.onPreviousClick(pager);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void executorsProvidersAndHoldersDoTheirPart() throws Exception {
        Thread[] ran = new Thread[2];
        CountDownLatch done = new CountDownLatch(1);
        // Mode 0 runs the task on the calling thread and mode 1 on another thread; the latch waits
        // for the second.
        new executors.ModeExecutor(0).execute(() -> ran[0] = Thread.currentThread());
        new executors.ModeExecutor(1).execute(() -> { ran[1] = Thread.currentThread(); done.countDown(); });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertSame(Thread.currentThread(), ran[0]);
        assertNotSame(Thread.currentThread(), ran[1]);

        com.google.android.gms.ads.internal.util.client.VersionInfoParcel version =
                new com.google.android.gms.ads.internal.util.client.VersionInfoParcel("1");
        adsupport.AdContextInfo info = (adsupport.AdContextInfo) new providers.AdServiceProvider(
                new com.google.android.gms.internal.ads.Je(context), new com.google.android.gms.internal.ads.Qe(version)).f();
        // The AdContextInfo produced holds the very context and version instances passed in.
        assertSame(context, info.context);
        assertSame(version, info.version);

        assertEquals("WM-DelayedWorkTracker", app.work.DelayedWorkTracker.TAG);
        View view = new View(context);
        // A shadow drawer over a plain border drawer takes its elevation from the
        // border_shadow_elevation dimension.
        renlador.BorderShadowDrawer shadow = new renlador.BorderShadowDrawer(new renlador.BorderDrawer(view));
        assertEquals(context.getResources().getDimension(com.garnonex.jojoquiz.R.dimen.border_shadow_elevation), shadow.elevation, 0f);
        // The switch-map entry for ordinal 2, SHADOW, is expected to be 3.
        assertEquals(3, renlador.EnumSwitchMapper.$SwitchMap$model$BorderMode[2]);
    }

    @Test
    public void modulesExtendTheRegisteredModuleOfTheirType() throws Exception {
        // The factory reads this map, so an entry put here is visible to later parses.
        java.util.Map<String, Object> registry = new java.util.HashMap<>();
        TaggedHolder factory = new TaggedHolder(0, registry);
        // card has no type, so its parent is null, and it then serves as the registered base.
        modules.ModuleEntry base = factory.createFromJson("card", new org.json.JSONObject("{}"));
        registry.put("card", base);
        // banner's type card finds the base just registered and takes it as its parent.
        modules.ModuleEntry banner = factory.createFromJson("banner", new org.json.JSONObject("{\"type\":\"card\"}"));
        assertSame(base, banner.parent);
        // A type with nothing registered gives a null parent rather than an error.
        assertNull(factory.createFromJson("x", new org.json.JSONObject("{\"type\":\"none\"}")).parent);
    }

    @Test
    public void logEventsGoToTheChannelOfTheirLevelAndOrigin() {
        ShadowLog.clear();
        // Measurement is the base tag; routed lines go to it or to it with -IAB or -nonUCMP
        // appended.
        TaggedHolder logger = new TaggedHolder(0, new core.ServiceRoot("Measurement"));
        // Level 3 with the first flag set goes to -IAB and level 3 with neither flag to -nonUCMP;
        // level 4 with the second flag and level 5 log under the plain tag as WARN and ERROR.
        logger.logEvent(3, "info", Arrays.asList("a"), true, false);
        logger.logEvent(3, "info", Arrays.asList("a", "b"), false, false);
        logger.logEvent(4, "warn", Arrays.asList("a", "b", "c"), false, true);
        logger.logEvent(5, "error", new ArrayList<>(), false, false);
        // Each message is followed by a colon and its arguments joined with a comma and a space.
        assertEquals("info: a", ShadowLog.getLogsForTag("Measurement-IAB").get(0).msg);
        assertEquals("info: a, b", ShadowLog.getLogsForTag("Measurement-nonUCMP").get(0).msg);
        List<ShadowLog.LogItem> plain = ShadowLog.getLogsForTag("Measurement");
        assertEquals(android.util.Log.WARN, plain.get(0).type);
        assertEquals("warn: a, b, c", plain.get(0).msg);
        assertEquals(android.util.Log.ERROR, plain.get(1).type);
    }
}
