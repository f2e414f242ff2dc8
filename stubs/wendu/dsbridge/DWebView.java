// Stand-in for DSBridge-Android's wendu.dsbridge.DWebView (com.github.wendux:DSBridge-Android,
// served only from jitpack, not from the registry here). A WebView with a JS bridge, written from
// the app's calls:
// - addJavascriptObject(obj, namespace) registers an object whose @JavascriptInterface methods the
//   page calls through window._dsbridge.call("namespace.method", '{"data":..,"_dscbstub":"cb"}'):
//   a method taking (Object) answers at once ('{"code":0,"data":..}'); a method taking
//   (Object, CompletionHandler) answers later by calling the page's function cb.
// - callHandler(name, args, onReturn) calls the page's handler through
//   window._handleMessageFromNative({"method","callbackId","data"}); the page answers through
//   window._dsbridge.returnValue('{"id":..,"data":..,"complete":true}').
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    /**
     * The map starts empty in this stub, whereas DSBridge's DWebView registers its own internal
     * "_dsb" namespace object for its page script. A page call such as "_dsb.hasNativeMethod"
     * therefore gets code -1 here.
     */
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Map<Integer, OnReturnValue<Object>> handlerMap = new HashMap<>();
    private int callID = 0;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public DWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object == null) {
            return;
        }
        synchronized (javaScriptNamespaceInterfaces) {
            javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
        }
    }

    public void callHandler(String method, Object[] args, OnReturnValue<Object> handler) {
        JSONObject message = new JSONObject();
        try {
            int id = ++callID;
            if (handler != null) {
                synchronized (handlerMap) {
                    handlerMap.put(id, handler);
                }
            }
            message.put("method", method);
            message.put("callbackId", id);
            message.put("data", new JSONArray(args == null ? new Object[0] : args).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        // This stub sends the message at once. DSBridge's DWebView instead holds calls made before
        // the page script has initialised its bridge, and sends them once the page signals it is
        // ready.
        runJavascript("window._handleMessageFromNative&&window._handleMessageFromNative(" + message + ")");
    }

    private void runJavascript(final String script) {
        post(() -> evaluateJavascript(script, null));
    }

    private static String answer(int code, Object data) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            if (data != null) {
                result.put("data", data);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return result.toString();
    }

    /** The object the page reaches as window._dsbridge. */
    private final class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = dot < 0 ? methodName : methodName.substring(dot + 1);
            Object target;
            synchronized (javaScriptNamespaceInterfaces) {
                target = javaScriptNamespaceInterfaces.get(namespace);
            }
            Object data = null;
            String callback = null;
            try {
                JSONObject args = new JSONObject(argStr == null ? "{}" : argStr);
                data = args.opt("data");
                callback = args.optString("_dscbstub", null);
            } catch (JSONException e) {
                return answer(-1, "bad arguments: " + argStr);
            }
            if (target == null) {
                return answer(-1, "no object for namespace '" + namespace + "'");
            }
            Method async = null;
            Method sync = null;
            for (Method m : target.getClass().getMethods()) {
                if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                    continue;
                }
                Class<?>[] types = m.getParameterTypes();
                if (types.length == 2 && types[1] == CompletionHandler.class) {
                    async = m;
                } else if (types.length == 1) {
                    sync = m;
                }
            }
            try {
                if (async != null) {
                    final String cb = callback;
                    async.invoke(target, data, new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object retValue) {
                            reply(retValue);
                        }

                        @Override
                        public void complete() {
                            reply(null);
                        }

                        private void reply(Object retValue) {
                            if (cb == null) {
                                return;
                            }
                            runJavascript("try{" + cb + "(JSON.parse(" + JSONObject.quote(answer(0, retValue))
                                    + ").data);delete window." + cb + ";}catch(e){}");
                        }
                    });
                    return answer(0, null);
                }
                if (sync != null) {
                    return answer(0, sync.invoke(target, data));
                }
            } catch (ReflectiveOperationException e) {
                return answer(-1, String.valueOf(e.getCause() != null ? e.getCause() : e));
            }
            return answer(-1, "no @JavascriptInterface method '" + methodName + "'");
        }

        @JavascriptInterface
        public void returnValue(String json) {
            try {
                JSONObject result = new JSONObject(json);
                int id = result.getInt("id");
                boolean complete = result.optBoolean("complete", true);
                OnReturnValue<Object> handler;
                synchronized (handlerMap) {
                    handler = complete ? handlerMap.remove(id) : handlerMap.get(id);
                }
                if (handler != null) {
                    final Object value = result.opt("data");
                    post(() -> handler.onValue(value));
                }
            } catch (JSONException ignored) {
                // not an answer this bridge understands
            }
        }
    }
}
