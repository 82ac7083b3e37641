/*
 * Sends one "start" log to the server. When invoked, it reads the IP and user agent from
 * ServerSettings, asks DeviceInfo for a device report, adds "log": "start", and posts it with
 * HttpRequest to UpLogUtils.START_LOG_URL. It is a hand-written suspend lambda: invoke builds a
 * fresh instance through create and runs invokeSuspend straight through. That run never suspends
 * and always returns Unit. Any exception while building or sending is caught and logged, so the
 * coroutine never fails.
 */
package ads;

import org.json.JSONObject;

import app.AppState;
import app.telemetry.DeviceInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import net.HttpRequest;
import timber.log.Timber;

/**
 * Uploads the start log: the device report marked as a start, sent with the saved WebView user
 * agent.
 */
public final class StartLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed Result; invoke passes Unit, so this only
        // fires on a failed resume.
        ResultKt.throwOnFailure(obj);
        // The instance is read once, so the IP and the user agent both come from the same
        // ServerSettings object.
        ServerSettings serverSettings = ServerSettings.instance;
        String ip = serverSettings.getIp();
        try {
            // A null IP becomes an empty string before it reaches buildReport. JSONObject.put
            // returns the same object, which lets "log" be added in one chain.
            JSONObject log = DeviceInfo.INSTANCE.buildReport(AppState.getContext(), ip == null ? "" : ip).put("log", "start");
            String answer = new HttpRequest<Unit>(UpLogUtils.START_LOG_URL, log.toString(), serverSettings.getUserAgent()).execute();
            // A null answer is logged as "failed" and anything else as "sent". Nothing is retried
            // either way.
            Timber.i("Start log %s", answer == null ? "failed" : "sent");
        } catch (Exception e) {
            Timber.w(e, "Start log not built");
        }
        return Unit.INSTANCE;
    }

    public StartLogCoroutine(Continuation<? super StartLogCoroutine> continuation) {
        // The 2 is the arity that SuspendLambda needs to match Function2.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new StartLogCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is the caller's continuation; Unit is the resume value that throwOnFailure lets
        // through.
        return ((StartLogCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
