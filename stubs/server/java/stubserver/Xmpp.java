// The chat server beside the backend stand-in: Debian's prosody (a served package, not a stand-in),
// run as its own process by stubs/xmpp/start.sh on 127.0.0.1:5222 with STARTTLS and a certificate
// made at start. Chat accounts are made here when the stand-in logs a user in (uid, XMPP password);
// rooms of conference.<host> are made by prosody when their first member joins.
package stubserver;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;

public final class Xmpp {

    private static File run;
    private static String host;
    private static Process process;

    private Xmpp() {
    }

    /**
     * Starts prosody once per JVM for the given host (the host of the backend setting) and makes the
     * JVM trust its certificate through javax.net.ssl.trustStore. The scripts are looked up in
     * stubs/xmpp under the working folder, or in the folder the setting calnovio.xmpp names.
     */
    public static synchronized void start(String xmppHost) {
        if (process != null) {
            return;
        }
        try {
            File scripts = new File(System.getProperty("calnovio.xmpp", "stubs/xmpp")).getAbsoluteFile();
            run = Files.createTempDirectory("calnovio-xmpp").toFile();
            host = xmppHost;
            process = new ProcessBuilder("sh", new File(scripts, "start.sh").getPath(), run.getPath(), host)
                    .redirectErrorStream(true).redirectOutput(new File(run, "start.out")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            long end = System.currentTimeMillis() + 20000;
            while (!listening()) {
                if (!process.isAlive() || System.currentTimeMillis() > end) {
                    throw new IllegalStateException("prosody did not start, see " + run);
                }
                Thread.sleep(100);
            }
            System.setProperty("javax.net.ssl.trustStore", new File(run, "truststore.jks").getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.out.println("XMPP server (prosody) on 127.0.0.1:5222 for " + host + ", files in " + run);
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean listening() {
        try (Socket s = new Socket("127.0.0.1", 5222)) {
            return new String(Files.readAllBytes(new File(run, "prosody.log").toPath())).contains("'c2s' on [127.0.0.1]:5222");
        } catch (IOException e) {
            return false;
        }
    }

    /** Makes or resets the chat account of a user; nothing when no chat server runs. */
    static synchronized void account(String uid, String password) {
        if (process == null) {
            return;
        }
        try {
            Process p = new ProcessBuilder("prosodyctl", "--config", new File(run, "prosody.cfg.lua").getPath(),
                    "register", uid, host, password).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.appendTo(new File(run, "accounts.out"))).start();
            if (p.waitFor() != 0) {
                throw new IllegalStateException("prosodyctl register " + uid + " failed, see " + run);
            }
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
