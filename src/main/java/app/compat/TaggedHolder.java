/*
 * Wraps a single untyped value with an integer kind and answers many unrelated callback, provider
 * and factory interfaces by casting that value to whatever type each method needs. Constructors
 * set the kind and either build the value or store the one they are given, and each method then
 * assumes the value has its matching type, so calling a method on a holder of another kind fails
 * at the cast. The kind-3 form keeps an EnumMap from consent type to consent source, which can be
 * parsed from and printed back to a compact code string. The kind-28 constructor wires a graph of
 * cached providers and keeps only the root one.
 */
package app.compat;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.RemoteException;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.c0_2;
import androidx.appcompat.widget.o1;
import androidx.appcompat.widget.p_2;
import androidx.core.util.Preconditions;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import assembly.ComponentProvider;

import callback.ResultTarget;

import clicks.ClickHandler;

import com.google.android.gms.internal.ads.Ac;
import com.google.android.gms.internal.ads.Be;
import com.google.android.gms.internal.ads.ed;
import com.google.android.gms.internal.ads.eu;
import com.google.android.gms.internal.ads.je;
import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.internal.ads.n3_2;
import com.google.android.gms.internal.measurement.E_2;
import com.google.android.play.core.assetpacks.H_2;
import com.google.android.play.core.assetpacks.k0_2;

import composite.CompositeProvider;

import content.ContentInfoSource;

import core.BuildInfo;
import core.ConsentSource;
import core.ConsentType;
import core.CoreResultTarget;
import core.LogLevelMap;
import core.LogWriter;
import core.ServiceRoot;

import data.DataBuffer;
import data.DataListener;

import events.AdEventSource;

import factories.ModuleFactory;

import fonts.ProviderClient;

import inject.CachedProvider;
import inject.DelegateProvider;
import inject.IndexedProvider;

import input.PlatformContentInfo;

import io.InputReader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import json.Digests;
import json.ParamsWriter;
import json.RequestScope;

import legacy.LegacyContentInfo;

import menu.CompletionListener;
import menu.MenuCallback;
import menu.SubMenuHolder;

import metrics.TimingSource;

import modules.ModuleEntry;

import org.json.JSONObject;

import pager.PageCallback;

import parsing.ModuleParser;

import profile.InstallReporter;

import records.KeyedRecord;

import taskapi.CompleteCallback;
import taskapi.FailureCallback;
import taskapi.SuccessCallback;

import text.TextViewHelper;

import util.Enums;

import v4.Charsets;

import wiring.TaggedProvider;

public class TaggedHolder
        implements
        ProviderClient, ContentInfoSource, SuccessCallback, FailureCallback, CompleteCallback, ModuleFactory, eu, Be,
        m3_2, ParamsWriter, ClickHandler, DataListener, MenuCallback, c0_2, p_2, PageCallback, InstallReporter {

    /**
     * Set once by whichever constructor runs. Within this class only toString reads it; no other
     * method checks it before casting value.
     */
    public final int kind;
    /**
     * Public and mutable, so callers may replace it after construction, as TypefaceCompat does
     * with a holder built with kind 0.
     */
    public Object value;

    /**
     * Kinds 1, 3 and 9 get a fresh empty ArrayList, an empty consent EnumMap or a latch with count
     * one. Any other kind leaves value null for the caller to fill in.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: value = new ArrayList(); break;
            case 3: value = new EnumMap(ConsentType.class); break;
            case 9: value = new CountDownLatch(1); break;
            default: break;
        }
    }

    /**
     * Parses a marker character '1' followed by one code character per ConsentType, in declaration
     * order. Each character is matched against the ConsentSource codes and falls back to UNSET
     * when none matches. A string that is too short, or that starts with anything else, yields an
     * empty kind-3 holder instead. For example, with three consent types, a length-4 string
     * starting with '1' fills all three entries, while a length-3 string gives an empty map.
     */
    public static TaggedHolder fromTcfString(String tcfString) {

        EnumMap prefs = new EnumMap(ConsentType.class);

        // The length must exceed the type count so that indexes 1 through n all exist. Characters
        // after position n are ignored.
        if (tcfString.length() > ConsentType.values().length && tcfString.charAt(0) == '1') {
            ConsentType[] values = ConsentType.values();
            int iCurStringIndex = 1;

            for (ConsentType pref : values) {
                char cCodeChar = tcfString.charAt(iCurStringIndex++);
                ConsentSource status = ConsentSource.UNSET;

                for (ConsentSource current_status : ConsentSource.values()) {
                    if (current_status.code == cCodeChar) {
                        status = current_status;
                        break;
                    }
                }

                prefs.put(pref, status);
            }

            // The map constructor copies prefs into a new EnumMap, so the local map is not shared
            // with the holder.
            return new TaggedHolder(prefs);
        }
        else {
            return new TaggedHolder(3);
        }
    }

    /**
     * When a submenu closes, closes the root of its parent menu without closing all menus, and
     * then forwards the event to the wrapped object's callback if one is set.
     */
    @Override
    public void onCloseMenu(CompletionListener completionListener, boolean allMenusAreClosing) {
        if (completionListener instanceof SubMenuHolder) {
            ((SubMenuHolder)completionListener).parent.getRoot().close(false);
        }

        // The next callback is read from the wrapped object on every call rather than cached, so a
        // later change to its f field takes effect at once.
        MenuCallback delegateCallback = ((androidx.appcompat.widget.l_2)value).f;
        if (delegateCallback != null) {
            delegateCallback.onCloseMenu(completionListener, allMenusAreClosing);
        }
    }

    /**
     * Elapsed time runs from the caller's start timestamp to now in wall-clock milliseconds. For
     * example, a start of 1000 and a current time of 1250 records 250.
     */
    @Override
    public void recordDuration(int id, long startTimeMs) {
        ((TimingSource)value).recorder.recordDuration(id, System.currentTimeMillis() - startTimeMs);
    }

    /**
     * A null result is ignored. A non-null one only dereferences the target, which throws a
     * NullPointerException when value is null.
     */
    @Override
    public void onValue(Object input) {
        Long result = (Long)input;
        if (result != null) {
            ((ResultTarget)value).getClass();
        }

    }

    /**
     * Releases the client acquired by the Context/Uri constructor. The acquire call returns null
     * when no provider matches, so a null client is skipped.
     */
    @Override
    public void close() {
        ContentProviderClient client = (ContentProviderClient)value;
        if (client != null) {
            client.release();
        }

    }

    /**
     * Expects value to be a platform ContentInfo, as stored by the kind-6 constructor.
     */
    @Override
    public ClipData getClipData() {
        return ((ContentInfo)value).getClip();
    }

    /**
     * Hands the work to the parser and passes this holder along with the name and JSON.
     */
    @Override
    public ModuleEntry createFromJson(String str, JSONObject json) {
        return ModuleParser.parse(this, str, json);
    }

    @Override
    public void onPreviousClick(View view) {
        // On the first page this is -1. The move is only requested while user input is enabled.
        int newIndex = ((ViewPager2)view).getCurrentItem() - 1;
        // The pager to move comes from the wrapped object. The clicked view only supplies the
        // current index.
        ViewPager2 viewPager = (ViewPager2)((Ac)value).f;
        if (viewPager.isUserInputEnabled()) {
            viewPager.setCurrentItem(newIndex, true);
        }

    }

    /**
     * Failure, success and completion all count down the same one-count latch, so a thread waiting
     * on it wakes on whichever arrives first. Later calls leave the count at zero.
     */
    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch)value).countDown();
    }

    /**
     * Maps a profile-installer result code to its constant name for logging and then stores the
     * code on the receiver. Code 9 and unknown codes log an empty name.
     */
    @Override
    public void onResultCode(int code, Serializable additionalResultCodeInfo) {
        String codeReadableName = "";
        switch (code) {
            case 1: codeReadableName = "RESULT_INSTALL_SUCCESS"; break;
            case 2: codeReadableName = "RESULT_ALREADY_INSTALLED"; break;
            case 3: codeReadableName = "RESULT_UNSUPPORTED_ART_VERSION"; break;
            case 4: codeReadableName = "RESULT_NOT_WRITABLE"; break;
            case 5: codeReadableName = "RESULT_DESIRED_FORMAT_UNSUPPORTED"; break;
            case 6: codeReadableName = "RESULT_BASELINE_PROFILE_NOT_FOUND"; break;
            case 7: codeReadableName = "RESULT_IO_EXCEPTION"; break;
            case 8: codeReadableName = "RESULT_PARSE_EXCEPTION"; break;
            case 10: codeReadableName = "RESULT_INSTALL_SKIP_FILE_SUCCESS"; break;
            case 11: codeReadableName = "RESULT_DELETE_SKIP_FILE_SUCCESS"; break;
            default: break;
        }

        // Only codes 6, 7 and 8 pass the extra info as a Throwable to the error log. For every
        // other code the extra info is ignored and the name is logged at debug level.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", codeReadableName, (Throwable) additionalResultCodeInfo);
        }
        else {
            Log.d("ProfileInstaller", codeReadableName);
        }

        ((ProfileInstallReceiver)value).setResultCode(code);
    }

    /**
     * Looks the name up in the wrapped Map. An unknown name returns null.
     */
    @Override
    public ModuleEntry get(String moduleName) {
        return (ModuleEntry)((Map)value).get(moduleName);
    }

    /**
     * Queries with a fixed "query = ?" selection, so selectionArgs supplies its one placeholder.
     * With no client, or on a RemoteException, it returns null instead of throwing.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {

        ContentProviderClient client = (ContentProviderClient)value;
        if (client == null) {
            return null;
        } else {
            try {
                return client.query(uri, projection, "query = ?", selectionArgs, (String)null, (CancellationSignal)null);
            } catch (RemoteException e) {
                Log.w("FontsProvider", "Unable to query the content provider", e);
                return null;
            }
        }
    }

    /**
     * Writes a params object that holds either the Base64 body or, for large bodies, a digest of
     * that Base64 text, followed by the body length.
     */
    @Override
    public void writeParams(JsonWriter writer) throws IOException {
        Object thisScope = RequestScope.INSTANCE;
        writer.name("params").beginObject();

        // write body
        byte[] bodyBytes = (byte[])value;
        // This is the raw byte count, not the length of the Base64 text. It decides the
        // inline-or-digest cut-off and is what gets written as bodylength.
        int bodyStringLength = bodyBytes.length;
        String bodyString = Base64.encodeToString(bodyBytes, Base64.DEFAULT);

        // A 9999-byte body is written in full. A 10000-byte body is written only as its MD5
        // digest.
        if (bodyStringLength < 10000) {
            writer.name("body").value(bodyString);
        }
        else {
            String bodyDigest = Digests.digest(bodyString, "MD5");
            // If the digest comes back null, neither the body nor a digest is written, and the
            // object holds only bodylength.
            if (bodyDigest != null) {
                writer.name("bodydigest").value(bodyDigest);
            }
        }

        // write bodylength
        writer.name("bodylength").value(bodyStringLength);

        writer.endObject();
    }

    @Override
    public void onStateChanged(int state) {
    }

    /**
     * Works like recordDuration, but goes through the timing call that also takes a screen name,
     * passing null for its two extra arguments.
     */
    @Override
    public void logTiming(int id, long startTimeMs, String screenName) {
        ((TimingSource)value).recorder.recordTiming(id, System.currentTimeMillis() - startTimeMs,
                null, null, screenName);
    }

    /**
     * Ignores all four arguments and only notifies the wrapped source's listener, if one is set.
     */
    @Override
    public void onEvent(int eventCode, String first, String second, boolean flag) {
        je listener = ((AdEventSource)value).listener;
        if (listener != null) {
            listener.e0();
        }

    }

    @Override
    public void onComplete() {
        ((CountDownLatch)value).countDown();
    }

    /**
     * Returns false when the submenu is the wrapped object's own d entry. Otherwise it forwards to
     * the wrapped callback, or returns false when there is none.
     */
    @Override
    public boolean onSubMenuSelected(CompletionListener completionListener) {
        androidx.appcompat.widget.l_2 instance = ((androidx.appcompat.widget.l_2)value);

        MenuCallback delegateCallback;
        if (completionListener == instance.d) {
            return false;
        } else {
            ((SubMenuHolder)completionListener).item.getClass();
            instance.getClass();
            delegateCallback = instance.f;
            return delegateCallback != null ? delegateCallback.onSubMenuSelected(completionListener) : false;
        }
    }

    /**
     * The buffer is never read. The call only casts and dereferences value.
     */
    @Override
    public void onDataChanged(DataBuffer buffer) {
        ((CoreResultTarget)(ResultTarget)value).getClass();

    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch)value).countDown();
    }

    @Override
    public int getFlags2() {
        // Like the other ContentInfo accessors, this reads from the platform object every time
        // instead of keeping a copy.
        return ((ContentInfo)value).getFlags();
    }

    @Override
    public void logDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo)value;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public int getSource2() {
        return ((ContentInfo)value).getSource();
    }


    /**
     * Kind 3 prints the inverse of fromTcfString: '1' and then one code per ConsentType, using
     * UNSET's code for missing or null entries. A parsed string comes back unchanged only when
     * every code was recognized and it had no trailing characters. Kind 6 wraps the ContentInfo's
     * own text, and every other kind uses Object's form.
     */
    @Override
    public String toString() {

        switch (kind) {
            case 3:
                StringBuilder stringBuilder = new StringBuilder("1");

                ConsentType[] types = ConsentType.values();

                for (ConsentType e : types) {
                    ConsentSource v = (ConsentSource) ((EnumMap) value).get(e);
                    if (v == null) {
                        v = ConsentSource.UNSET;
                    }

                    stringBuilder.append(v.code);
                }

                return stringBuilder.toString();
            case 6:
                return "ContentInfoCompat{" + ((ContentInfo)value) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onPageScrolled(int position, float offset) {
    }

    @Override
    public void v(n3_2 listener) {
        ((ed)value).c(listener);
    }

    /**
     * Picks a log channel from the level and the IAB/UCMP flags, then logs the text with up to
     * three parameters. The mapped level chooses the channel: 1 debug, 2 info, 3 warn, 4 error,
     * and anything else verbose. For info and warn, isIab takes precedence, and otherwise isUcmp
     * false picks the non-UCMP channel.
     */
    public void logEvent(int logLevel, String text, List parameters, boolean isIab, boolean isUcmp) {

        LogWriter logger;
        ServiceRoot officialSdkLogger;

        int levelCase = LogLevelMap.byOrdinal[Enums.ordinal(logLevel)];
        switch (levelCase) {
            case 1:
                logger = ((ServiceRoot)value).getLogChannels().debugLog;
                break;
            case 2:
                officialSdkLogger = (ServiceRoot)value;

                if (isIab) {
                    logger = officialSdkLogger.getLogChannels().iabInfoLog;
                } else if (!isUcmp) {
                    logger = officialSdkLogger.getLogChannels().nonUcmpInfoLog;
                } else {
                    logger = officialSdkLogger.getLogChannels().infoLog;
                }

                break;
            case 3:
                officialSdkLogger = (ServiceRoot)value;

                if (isIab) {
                    logger = officialSdkLogger.getLogChannels().iabWarnLog;
                } else if (!isUcmp) {
                    logger = officialSdkLogger.getLogChannels().nonUcmpWarnLog;
                } else {
                    logger = officialSdkLogger.getLogChannels().warnLog;
                }
                break;
            case 4:
                logger = ((ServiceRoot)value).getLogChannels().errorLog;
                break;
            default:
                logger = ((ServiceRoot)value).getLogChannels().verboseLog;
        }

        // The argument order differs by count. The one- and two-parameter calls put the first
        // parameter before the text, while the three-parameter call puts the text first. Zero or
        // more than three parameters log the text alone.
        switch (parameters.size()) {
            case 1:
                logger.logWithArg(parameters.get(0), text);
                break;
            case 2:
                logger.logWithTwoArgs(parameters.get(0), text, parameters.get(1));
                break;
            case 3:
                logger.logWithThreeArgs(text, parameters.get(0), parameters.get(1), parameters.get(2));
                break;
            default:
                logger.log(text);
        }
    }

    /**
     * Maps a service status code to a consent source and stores it, replacing any existing entry
     * for pref. Codes 0 and -20 both give API, -10 gives MANIFEST, -30 gives TCF, 30 gives
     * INITIALIZATION, and any other code gives UNSET.
     */
    public void putStatusFromCode(ConsentType pref, int serviceStatusCode) {
        ConsentSource status = ConsentSource.UNSET;

        switch (serviceStatusCode) {
            case 0:
                status = ConsentSource.API;
                break;
            case -10:
                status = ConsentSource.MANIFEST;
                break;
            case -20:
                status = ConsentSource.API;
                break;
            case -30:
                status = ConsentSource.TCF;
                break;
            case 30:
                status = ConsentSource.INITIALIZATION;
                break;
        }

        ((EnumMap)value).put(pref, status);
    }

    /**
     * Stores or replaces the status as given. A null status is allowed by EnumMap, and toString
     * prints it as UNSET.
     */
    public void put2(ConsentType pref, ConsentSource status) {
        ((EnumMap)value).put(pref, status);
    }

    /**
     * Copies the given entries into a new map, so later changes to the argument do not reach this
     * holder.
     */
    public TaggedHolder(EnumMap enumStatuses) {
        this.kind = 3;
        EnumMap newEnumStatuses = new EnumMap(ConsentType.class);
        this.value = newEnumStatuses;
        newEnumStatuses.putAll(enumStatuses);
    }

    /**
     * Acquires an unstable client for the uri's provider. The result can be null, and both query
     * and close check for that; close must be called to release a non-null client.
     */
    public TaggedHolder(Context context, Uri uri) {
        this.kind = 2;
        Object client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
        this.value = client;
    }

    /**
     * Wraps the stream in a reader with the default charset. The stream is not closed here.
     */
    public TaggedHolder(FileInputStream fis) {
        this.kind = 12;
        this.value = new InputReader(fis, Charsets.DEFAULT);
    }

    public TaggedHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 10;
        // API 25 and up get the platform-backed content info. Older versions get the legacy form
        // instead.
        this.value = Build.VERSION.SDK_INT >= 25 ? new PlatformContentInfo(contentUri, description, linkUri) :
                new LegacyContentInfo(contentUri, description, linkUri, 9);
    }

    /**
     * getClass() throws a NullPointerException for a null argument before anything is stored.
     */
    public TaggedHolder(ContentInfo contentInfo) {
        this.kind = 6;
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    /**
     * Stores any value without checks. The caller must pair the kind and value with the methods it
     * will call.
     */
    public TaggedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public TaggedHolder(TextView textView) {
        this.kind = 15;
        // Rejects a null view up front instead of letting the helper fail later.
        Preconditions.checkNotNull(textView, "textView cannot be null");
        this.value = new TextViewHelper(textView);
    }


    /**
     * Builds a graph of cached providers around one k0_2 created from the build info and stores
     * the root provider as value. Two DelegateProviders break dependency cycles: they are passed
     * to providers that need them before their targets exist, and each is filled exactly once
     * further down.
     */
    public TaggedHolder(BuildInfo buildInfo) {
        this.kind = 28;

        k0_2 manager = new k0_2(buildInfo);

        // Each factory is wrapped by CachedProvider.of, and the same wrapped instances are shared
        // by every provider that lists them as a dependency.
        CachedProvider provideAssetPackStorage = CachedProvider.of(new IndexedProvider(manager, 4));

        CachedProvider provideExtractorSessionStateFactory = CachedProvider.of(new com.google.android.play.core.assetpacks.p_2(manager, provideAssetPackStorage, 0));

        CachedProvider provideFileExtractor = CachedProvider.of(H_2.c);

        CachedProvider provideSecondaryFileExtractor = CachedProvider.of(new com.google.android.play.core.assetpacks.p_2(provideExtractorSessionStateFactory, provideAssetPackStorage, 1));

        CachedProvider provideExtractor = CachedProvider.of(new com.google.android.play.core.assetpacks.i_2(manager, provideFileExtractor, provideSecondaryFileExtractor, 0));

        CachedProvider provideTaskExecutor = CachedProvider.of(new IndexedProvider(manager, 5));

        // Filled in below, once the providers that depend on it exist.
        DelegateProvider assetModuleDelegate = new DelegateProvider();

        CachedProvider provideGlobalTaskExecutorProvider = CachedProvider.of(H_2.d);

        CachedProvider provideCrossProcessLock = CachedProvider.of(new com.google.android.play.core.assetpacks.i_2(provideExtractorSessionStateFactory, assetModuleDelegate, provideFileExtractor, provideGlobalTaskExecutorProvider));

        DelegateProvider downloadStateDelegate = new DelegateProvider();

        CachedProvider provideAssetPackExtractionService = CachedProvider.of(new TaggedProvider(provideExtractorSessionStateFactory, assetModuleDelegate, downloadStateDelegate, provideFileExtractor, provideSecondaryFileExtractor, 9));

        CachedProvider providePackStateUpdateListener = CachedProvider.of(new DelegateProvider(provideExtractorSessionStateFactory, 2));

        CachedProvider provideExtractionForegroundService = CachedProvider.of(new DelegateProvider(provideExtractorSessionStateFactory, 1));

        CachedProvider provideFileExtractorFactory = CachedProvider.of(new CompositeProvider(provideExtractorSessionStateFactory, assetModuleDelegate, provideCrossProcessLock, provideGlobalTaskExecutorProvider, provideFileExtractor, provideSecondaryFileExtractor));

        CachedProvider provideSliceExtractorFactory = CachedProvider.of(new E_2(provideExtractorSessionStateFactory, 2, assetModuleDelegate));

        CachedProvider provideMergeSliceExtractorFactory = CachedProvider.of(new KeyedRecord(provideExtractorSessionStateFactory, assetModuleDelegate, provideCrossProcessLock, provideGlobalTaskExecutorProvider, provideFileExtractor));

        CachedProvider provideDifferExtractorFactory = CachedProvider.of(new IndexedProvider(assetModuleDelegate, 2));

        CachedProvider provideAssetPackConfiguration = CachedProvider.of(new com.google.android.play.core.assetpacks.i_2(provideCrossProcessLock, provideExtractorSessionStateFactory, provideDifferExtractorFactory, 2));

        CachedProvider providePatchSliceExtractorFactory = CachedProvider.of(new com.google.android.play.core.assetpacks.m_2(provideCrossProcessLock, assetModuleDelegate, provideAssetPackExtractionService, providePackStateUpdateListener, provideExtractionForegroundService, provideFileExtractorFactory, provideSliceExtractorFactory, provideMergeSliceExtractorFactory, provideAssetPackConfiguration, 1));

        CachedProvider provideUncompressExtractorFactory = CachedProvider.of(H_2.b);

        CachedProvider providePackExtractorFactory = CachedProvider.of(H_2.e);

        CachedProvider provideAssetPackDownloadStateHandler = CachedProvider.of(new com.google.android.play.core.assetpacks.m_2(manager, provideCrossProcessLock, providePatchSliceExtractorFactory, assetModuleDelegate, provideFileExtractor, provideUncompressExtractorFactory, provideGlobalTaskExecutorProvider, providePackExtractorFactory, provideSecondaryFileExtractor, 0));

        // A delegate may be set only once. A second assignment throws instead of silently
        // replacing the target that earlier providers already hold.
        if (downloadStateDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        downloadStateDelegate.delegate = provideAssetPackDownloadStateHandler;

        // The download-state delegate is filled by this point, so this provider gets a reference
        // whose target is already set.
        CachedProvider provideCommonIntentFactory = CachedProvider.of(new o1(provideTaskExecutor, downloadStateDelegate, provideFileExtractor, manager, provideAssetPackStorage, provideGlobalTaskExecutorProvider, provideSecondaryFileExtractor));

        CachedProvider provideAssetModuleProxy = CachedProvider.of(new com.google.android.play.core.assetpacks.i_2(manager, provideExtractor, provideCommonIntentFactory, 3));

        // The same single-assignment guard protects the asset-module delegate, which several
        // providers above already received while it was still empty.
        if (assetModuleDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        assetModuleDelegate.delegate = provideAssetModuleProxy;

        CachedProvider provideBaseModule = CachedProvider.of(new IndexedProvider(manager, 0));

        CachedProvider provideAssetPackManager = CachedProvider.of(new com.google.android.play.core.assetpacks.m_2(provideExtractorSessionStateFactory, assetModuleDelegate, downloadStateDelegate, provideBaseModule, provideCrossProcessLock, provideFileExtractor, provideUncompressExtractorFactory, provideGlobalTaskExecutorProvider, provideSecondaryFileExtractor, 2));

        // The result is discarded. Only the provider built on the last line is kept.
        CachedProvider.of(new com.google.android.play.core.assetpacks.p_2(provideAssetPackManager, manager, 2));
        CachedProvider provideAppContext = CachedProvider.of(new IndexedProvider(manager, 3));
        this.value = CachedProvider.of(new ComponentProvider(manager, provideExtractorSessionStateFactory, provideAssetPackManager, provideAppContext));
    }

}
