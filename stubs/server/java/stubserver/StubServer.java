// Stand-in for the reader app's backend server, using only the JDK.
// Start: java -cp <classes> stubserver.StubServer [port]   (port 8080 by default; data folder from
// -Dstubserver.data=<dir>, else stubs/server/data relative to the working directory).
// Tests: StubServer.start(0), getPort(), stop().
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the app's API. Each area is one class that registers its routes in register(); all
 * areas are listed in the constructor.
 */
public class StubServer {

	/** Handles one routed request. */
	public interface Handler {
		void handle(Call call) throws Exception;
	}

	/** One area of the API. */
	public interface Api {
		void register(StubServer server);
	}

	private final Map<String, Handler> routes = new LinkedHashMap<String, Handler>();
	private final Data data;
	private final ActivationApi activation = new ActivationApi();
	private final UserApi users;
	private final PayApi pay;
	private final VendorApi vendor;
	private HttpServer http;
	private ExecutorService pool;

	public StubServer(Data data) {
		this.data = data;
		users = new UserApi(data);
		pay = new PayApi(data, users);
		vendor = new VendorApi(data);
		Api[] apis = { new LaunchApi(data), new ImageApi(), new ShelfApi(data), activation, users,
				new BookApi(data, users), new StoreApi(data), pay, new ReaderApi(data, users), new BrowseApi(data),
				new SearchApi(data), new AppsApi(data), vendor };
		for (Api api : apis) {
			api.register(this);
		}
	}

	/**
	 * Adds an API route, answered alike for POST and for GET (a request without parameters comes
	 * as GET); a path ending in "*" matches every path with that prefix.
	 */
	public void post(String path, Handler handler) {
		routes.put("POST " + path, handler);
		routes.put("GET " + path, handler);
	}

	/** Adds a GET route; a path ending in "*" matches every path with that prefix. */
	public void get(String path, Handler handler) {
		routes.put("GET " + path, handler);
	}

	public UserApi users() {
		return users;
	}

	public PayApi pay() {
		return pay;
	}

	public VendorApi vendor() {
		return vendor;
	}

	public Data data() {
		return data;
	}

	/** Activation entries accepted so far, oldest first. */
	public List<Map<String, Object>> activations() {
		return activation.activations();
	}

	/** How many activation uploads were refused. */
	public int refusals() {
		return activation.refusals();
	}

	/** Starts a server with the default data folder; port 0 picks a free port. */
	public static StubServer start(int port) throws IOException {
		StubServer server = new StubServer(new Data(Data.defaultDir()));
		server.listen(port);
		return server;
	}

	public void listen(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(port), 0);
		http.createContext("/", this::dispatch);
		pool = Executors.newFixedThreadPool(4);
		http.setExecutor(pool);
		http.start();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	private void dispatch(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
		String method = exchange.getRequestMethod();
		Call call = new Call(exchange, path);
		try {
			Handler handler = find(method, path);
			if (handler != null) {
				handler.handle(call);
			} else if (find("GET".equals(method) ? "POST" : "GET", path) != null) {
				call.error(405, "method " + method + " not allowed for " + path);
			} else {
				call.error(404, "no route " + path);
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				call.error(500, String.valueOf(e));
			} catch (IOException | IllegalStateException ignored) {
				// headers already sent
			}
		} finally {
			exchange.close();
		}
	}

	private Handler find(String method, String path) {
		Handler exact = routes.get(method + " " + path);
		if (exact != null) {
			return exact;
		}
		for (Map.Entry<String, Handler> e : routes.entrySet()) {
			String key = e.getKey();
			if (key.endsWith("*") && (method + " " + path).startsWith(key.substring(0, key.length() - 1))) {
				return e.getValue();
			}
		}
		return null;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		StubServer server = start(port);
		System.out.println("StubServer on port " + server.getPort() + ", data "
				+ Data.defaultDir().getAbsolutePath());
	}
}
