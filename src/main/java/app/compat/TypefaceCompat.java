/*
 * Turns a parsed font-family entry into a Typeface by one of three routes: a named system font, a
 * downloadable font fetched through a font provider, or local font files loaded by an
 * implementation chosen for the running API level. The static block picks that implementation once
 * from SDK_INT and sets up a 16-entry cache of results. Provider fonts use the shared FontRequests
 * cache, executor and pending-reply map, either synchronously, with a timeout, or asynchronously,
 * with concurrent requests for the same key merged. Outcomes are reported to the optional
 * FontCallback through handlers.
 */
package app.compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.collection.LruCache;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

import base.CompatImpl;

import collection.LookupMap;

import com.google.android.gms.internal.ads.mx;

import exec.ReplyRunnable;

import fontres.FileFontEntry;
import fontres.FontFamilyEntry;
import fontres.ProviderFontEntry;
import fontres.TypefaceRunnable;

import fonts.FontLoadTask;
import fonts.FontReply;
import fonts.FontRequests;
import fonts.TypefaceResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import records.KeyedRecord;

import reply.FailureRunnable;
import reply.HandlerCallback;

/**
 * Helper for accessing framework typefaces.
 *
 */
public abstract class TypefaceCompat {

    /**
     * Chosen once per process in the static block and shared by every call.
     */
    public static final CompatImpl impl;
    public static final LruCache<String, Typeface> typefaceCache;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            impl = new Api29TypefaceImpl();
        } else if (sdkInt >= 28) {
            impl = new Api28TypefaceImpl();
        } else if (sdkInt >= 26) {
            impl = new Api26TypefaceImpl();
        } else {
            // Below API 26, the API 24 implementation is used only when its reflected method was
            // found; otherwise the base implementation is used.
            Method privateMethod = null;
            if (sdkInt >= 24) {
                privateMethod = Api24TypefaceImpl.reflectedMethod;
                if (privateMethod == null) {
                    Log.w("TypefaceCompatApi24Impl",
                            "Unable to collect necessary private methods.Fallback to legacy implementation.");
                }
            }
            impl = privateMethod != null ? new Api24TypefaceImpl() : new BaseTypefaceImpl();
        }

        // Holds at most 16 typefaces keyed by createCacheKey and evicts the least recently used
        // entry when full.
        typefaceCache = new LruCache<>(16);
    }

    /**
     * Joins the package name, path, weight, id and italic with dashes. For example, package app,
     * path font/a.ttf, weight 400, id 7 and italic 0 give app-font/a.ttf-400-7-0.
     */
    public static String createCacheKey(Resources resources, int id, String path,
                                         int weight, int italic) {
        return resources.getResourcePackageName(id) + "-" + path + "-" + weight
                + "-" + id + "-" + italic;
    }

    /**
     * Returns the typeface when it can be produced right away. It returns null when the load
     * continues asynchronously or fails, and in those cases the callback, if any, is told the
     * outcome instead.
     */
    public static Typeface loadTypeface(Context context, FontFamilyEntry fontFamilyFiles, Resources resources, int id,
            String path, int cookie, int style, ResourcesCompat.FontCallback fontCallback, boolean isXmlFont) {
        Typeface typeface;

        if (fontFamilyFiles instanceof ProviderFontEntry) {
            ProviderFontEntry asset = (ProviderFontEntry) fontFamilyFiles;
            typeface = null;
            // If it is a system font asset, directly create Typeface
            String systemFontFamilyName = asset.systemFontFamilyName;
            Typeface systemFont = null;
            // A system family counts only when creating it yields something other than the default
            // typeface, since an unknown family name falls back to the default.
            if (systemFontFamilyName != null && !systemFontFamilyName.isEmpty()) {
                Typeface created = Typeface.create(systemFontFamilyName, 0);
                Typeface defaultFont = Typeface.create(Typeface.DEFAULT, 0);
                if (created != null && !created.equals(defaultFont)) {
                    systemFont = created;
                }
            }

            if (systemFont != null) {
                if (fontCallback != null) {
                    new Handler(Looper.getMainLooper()).post(
                            new TypefaceRunnable(fontCallback, 0, systemFont));
                }
                return systemFont;
            }

            // XML fonts take the blocking branch when the entry's fetch strategy is 0. Other
            // callers take it when there is no callback to notify. Only XML fonts use the entry's
            // timeout, and -1 means wait without a limit.
            boolean forceReload = isXmlFont ? asset.fetchStrategy == 0 : fontCallback == null;

            final int effectiveTimeout = isXmlFont ? asset.timeout
                    : -1;
            Handler handler = new Handler(Looper.getMainLooper());
            TaggedHolder callbackHolder = new TaggedHolder(0);
            callbackHolder.value = fontCallback;
            KeyedRecord request = asset.request;
            HandlerCallback wrapperCallback = new HandlerCallback(callbackHolder, 3, handler);
            if (forceReload) {
                // The provider cache key is the request key plus the style, so key k with style 2
                // gives k-2. This key is separate from the typefaceCache key.
                String cacheKey = (String) request.key + "-" + style;
                Typeface cachedTypeface = FontRequests.cache.get(cacheKey);
                if (cachedTypeface == null) {
                    if (effectiveTimeout == -1) {
                        TypefaceResult result = FontRequests.getFontSync(cacheKey, context, request, style);
                        wrapperCallback.onResult(result);
                        typeface = result.typeface;
                    } else {
                        FontLoadTask fetcher = new FontLoadTask(cacheKey, context, request, style, 0);
                        try {
                            Future future = FontRequests.executor.submit(fetcher);
                            long timeoutMs = effectiveTimeout;
                            Object loaded;
                            try {
                                // A timeout becomes an InterruptedException so that it shares the
                                // failure path below. That path posts a FailureRunnable with code
                                // -3 to the callback and leaves typeface null.
                                loaded = future.get(timeoutMs, TimeUnit.MILLISECONDS);
                            } catch (ExecutionException e) {
                                // An exception thrown inside the loader is rethrown unchecked and
                                // is not reported to the callback.
                                throw new RuntimeException(e);
                            } catch (InterruptedException e) {
                                throw e;
                            } catch (TimeoutException e) {
                                throw new InterruptedException("timeout");
                            }
                            TypefaceResult result = (TypefaceResult) loaded;
                            wrapperCallback.onResult(result);
                            typeface = result.typeface;
                        } catch (InterruptedException e) {
                            FailureRunnable failure = new FailureRunnable((TaggedHolder) wrapperCallback.callback, -3);
                            ((Handler) wrapperCallback.handler).post(failure);
                        }
                    }
                } else {
                    // Even a cached hit is delivered to the callback by a post, so the callback
                    // never runs before this method returns.
                    handler.post(new mx(callbackHolder, 2, cachedTypeface));
                    typeface = cachedTypeface;
                }
            } else {
                String cacheKey = (String) request.key + "-" + style;
                Typeface cachedTypeface = FontRequests.cache.get(cacheKey);

                if (cachedTypeface != null) {
                    handler.post(new mx(callbackHolder, 2, cachedTypeface));
                    typeface = cachedTypeface;
                } else {
                    FontReply typefaceCallback = new FontReply(/* flags= */ 0, wrapperCallback);

                    // Checking and registering under the lock means only the first caller for a
                    // key starts a load. Later callers append their reply and return null at once.
                    synchronized (FontRequests.lock) {
                        LookupMap pendingReplies = FontRequests.pendingReplies;
                        ArrayList currentCallbacks = (ArrayList) pendingReplies.getOrDefault(cacheKey, null);
                        if (currentCallbacks != null) {
                            // A request for this key is already pending.
                            currentCallbacks.add(typefaceCallback);
                            return null;
                        }
                        ArrayList typefaceCallbacks = new ArrayList<>();
                        typefaceCallbacks.add(typefaceCallback);
                        pendingReplies.put(cacheKey, typefaceCallbacks);
                    }

                    FontLoadTask typefaceResult = new FontLoadTask(cacheKey, context, request, style, 1);
                    ThreadPoolExecutor executor = FontRequests.executor;
                    FontReply reply =
                            new FontReply(
                                    /* flags= */ 1,
                                    cacheKey);
                    // The reply goes to the calling thread's looper if it has one, and to the main
                    // looper otherwise.
                    Handler mainHandler =
                            (Looper.myLooper() == null)
                                    ? new Handler(Looper.getMainLooper())
                                    : new Handler();
                    ReplyRunnable replyReceiver = new ReplyRunnable(1);
                    replyReceiver.task = typefaceResult;
                    replyReceiver.reply = reply;
                    replyReceiver.handler = mainHandler;
                    executor.execute(replyReceiver);
                }
            }
        }
        else {
            // File-based families go to the SDK-specific implementation. A null result is reported
            // to the callback as a font load error.
            typeface = impl.createFromFontFamilyFiles(context,
                    (FileFontEntry) fontFamilyFiles, resources, style);
            if (fontCallback != null) {
                if (typeface != null) {
                    new Handler(Looper.getMainLooper()).post(
                            new TypefaceRunnable(fontCallback, 0, typeface));
                } else {
                    fontCallback.callbackFailAsync(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR, null);
                }
            }
        }

        // Only non-null results are cached, and the key is built with cookie in the weight slot
        // and style in the italic slot.
        if (typeface != null) {
            typefaceCache.put(
                    createCacheKey(resources, id, path, cookie, style), typeface);
        }
        return typeface;
    }

}
