/*
 * The library's one short example: sends two traces and three crashes to the stub collector from
 * stubs/ on a free loopback port, and prints what the collector received.
 */
import collector.CollectorStub;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ui.analytics.Environment;
import com.ui.analytics.core.model.Metadata;
import com.ui.analytics.new_.crash.CrashBatch;
import com.ui.analytics.new_.crash.FailureReport;
import com.ui.analytics.new_.crash.LogLevel;
import com.ui.analytics.new_.crash.SimpleCrash;
import com.ui.analytics.new_.trace.Trace;
import com.ui.analytics.new_.trace.TraceBuffer;
import com.ui.common.ConfigDefaults;
import com.ui.privacy.Sanitizer;

import java.io.IOException;
import java.time.Instant;
import java.util.Map;

/**
 * Two-phase run: the trace half finishes and is printed before the crash half starts, and both
 * halves share one environment and one stub.
 */
public final class Example {

    public static void main(String[] args) throws IOException {
        // Port 0 lets the stub take any free port, and try-with-resources stops it even when a
        // send or a read below throws.
        try (CollectorStub collector = new CollectorStub(0)) {
            // Both endpoints point at the same stub and differ only by path, so the stub can tell
            // traces from crashes.
            Environment environment = new Environment(collector.baseUrl() + "/traces", collector.baseUrl() + "/crashes");

            TraceBuffer traces = new TraceBuffer(environment, new Metadata(Map.of("app", "example")), 16);
            traces.offer(new Trace("app.start"));
            traces.offer(new Trace("settings.open"));
            traces.close();
            // The collector is read only after close(); get(0) would throw if no batch had arrived
            // by then.
            System.out.println("Collector received trace batch: " + collector.traceBatches().get(0));

            // setSource gives every report its label; CrashBatchTest shows the label is UNKNOWN
            // when no source is set.
            FailureReport meta = FailureReport.builder()
                    .setMessageFormat("example").setType("desktop").setDate("2026-12-16")
                    .setMessage("example run").setLogLevel("ERROR").setDetail("two formats")
                    .setSource("Example")
                    .build();
            CrashBatch crashes = new CrashBatch(meta, environment, new Sanitizer(ConfigDefaults.DEFAULT));
            Exception cause = new IllegalStateException("mail to jane@example.com failed");
            // The first format appears twice, so the second offer returns false and the collector
            // gets two reports, one of them with count 2.
            for (String format : new String[] {"Could not save {}", "Could not save {}", "Lost connection to {}"}) {
                SimpleCrash crash = SimpleCrash.builder()
                        .setMessageFormat(format).setDate(Instant.now()).setLogLevel(LogLevel.ERROR)
                        .setMessage(format.replace("{}", "/home/jane/notes.txt"))
                        .setThrown(new RuntimeException("while saving", cause))
                        .build();
                System.out.println("offer(\"" + format + "\") returned " + crashes.offer(crash));
            }
            crashes.close();
            System.out.println("close() sent them and every reply was OK; collector received:");
            for (JsonNode report : collector.crashReports()) {
                // ObjectNode.without changes the node it is called on, so the report is
                // deep-copied first; the cast assumes every report is a JSON object.
                System.out.println(((ObjectNode) report.deepCopy()).without("crash_log"));
                // The crash log is printed one line at a time, skipping lines that begin with a
                // tab and "at " so the stack frames do not clutter the output.
                report.get("crash_log").asText().lines().filter(line -> !line.startsWith("\tat "))
                        .forEach(line -> System.out.println("    crash_log: " + line));
            }
        }
    }
}
