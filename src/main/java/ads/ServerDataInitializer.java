/*
 * Coroutine body that loads the server lists from ServerSettings into the shared ServerUtils
 * stacks. It runs to completion without suspending. Each invoke builds a fresh instance through
 * create and calls invokeSuspend with Unit.
 */
package ads;

import java.util.Stack;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import model.ServerItem;

@DebugMetadata(c = "com.meltalia.toolapp.util.ServerUtils$initServerData$1", f = "ServerUtils.kt", l = {}, m = "invokeSuspend")
public final class ServerDataInitializer extends SuspendLambda implements Function2<Object, Object, Object> {


    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failure result. invoke passes Unit, so this check
        // does nothing on that path.
        ResultKt.throwOnFailure(obj);
        ServerSettings serverSettings = ServerSettings.instance;
        String serverList = serverSettings.getServerList();
        // Built-in servers are used until a list has been saved
        if (serverList == null || StringsKt.isBlank(serverList)) {
            // Three built-in entries in the same JSON shape that parseServers reads.
            serverList = "[{\"nn\":\"Toronto\",\"cc\":\"CA\",\"hh\":\"203.0.113.10\",\"pp\":\"2709\",\"mm\":\"chacha20-ietf-poly1305\",\"dd\":\"YOUR_SERVER_PASSWORD\"},{\"nn\":\"London\",\"cc\":\"GB\",\"hh\":\"203.0.113.11\",\"pp\":\"2709\",\"mm\":\"chacha20-ietf-poly1305\",\"dd\":\"YOUR_SERVER_PASSWORD\"},{\"nn\":\"New York\",\"cc\":\"US\",\"hh\":\"203.0.113.12\",\"pp\":\"2709\",\"mm\":\"chacha20-ietf-poly1305\",\"dd\":\"YOUR_SERVER_PASSWORD\"}]";
        }
        Stack<ServerItem> serversParsed = ServerUtils.parseServers(ServerUtils.instance, serverList);
        // The stack is final and shared, so it is cleared and refilled in place. If parsing fails
        // partway, the stack keeps only the entries read before the failure.
        ServerUtils.servers.clear();
        ServerUtils.servers.addAll(serversParsed);
        String fastList = serverSettings.getFastList();
        // servers must already be refilled at this point, because a blank fast list falls back to
        // that stack's contents. Those items are copied into fastServers, so the two stacks remain
        // separate objects.
        Stack<ServerItem> fastServersArray = (fastList == null || StringsKt.isBlank(fastList)) ? ServerUtils.servers : ServerUtils.parseServers(ServerUtils.instance, fastList);
        ServerUtils.fastServers.clear();
        ServerUtils.fastServers.addAll(fastServersArray);

        return Unit.INSTANCE;
    }

    public ServerDataInitializer(Continuation<? super ServerDataInitializer> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ServerDataInitializer((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ServerDataInitializer) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
