// Stand-in host: does the part of Fabric Loader and of the game that the mod needs, and no more.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * Loads the mod named by fabric.mod.json on the class path, lists its key bindings, then runs the
 * commands read from standard input, one a line: join X Y Z, spawn hostile|friendly NAME X Y Z,
 * press CODE, tick, leave.
 */
public final class Host {
    /** The key bindings registered through KeyBindingHelper. */
    public static final List<class_304> KEY_BINDINGS = new ArrayList<>();
    private static final String USAGE = "Commands: join X Y Z, spawn hostile|friendly NAME X Y Z, press CODE, tick, leave";

    public static void main(String[] args) throws Exception {
        JsonObject mod = read("fabric.mod.json");
        JsonObject lang = read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
        // Only the client entrypoints run here, each given as a class name string and built with
        // its no-argument constructor. Fabric Loader also runs main entrypoints before them and
        // accepts entrypoints written as objects, which this host does not.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance())
                    .onInitializeClient();
        }
        System.out.println("Key bindings:");
        for (class_304 key : KEY_BINDINGS) {
            System.out.println("  " + key.code + "  " + lang.get(key.translationKey).getAsString()
                    + "  (" + lang.get(key.category).getAsString() + ")");
        }

        class_310 client = new class_310();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] word = line.trim().split("\\s+");
            try {
                run(client, word);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                System.out.println("Cannot read: " + line);
            }
        }
    }

    private static void run(class_310 client, String[] word) {
        switch (word[0]) {
            case "join":
                client.field_1687 = new class_638();
                client.field_1724 = new class_746(number(word, 1), number(word, 2), number(word, 3));
                break;
            case "spawn":
                if (client.field_1687 == null) {
                    System.out.println("No world is open.");
                    break;
                }
                class_1299 type = new class_1299(word[2]);
                double x = number(word, 3);
                double y = number(word, 4);
                double z = number(word, 5);
                if (word[1].equals("hostile")) {
                    client.field_1687.entities.add(new class_1588(type, x, y, z) {});
                } else if (word[1].equals("friendly")) {
                    client.field_1687.entities.add(new class_1296(type, x, y, z) {});
                } else {
                    System.out.println(USAGE);
                }
                break;
            case "press":
                int code = Integer.parseInt(word[1]);
                if (client.field_1687 == null) {
                    System.out.println("No world is open: the press of key " + code + " goes nowhere.");
                    break;
                }
                KEY_BINDINGS.stream().filter(key -> key.code == code).forEach(key -> key.timesPressed++);
                break;
            case "tick":
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                if (client.field_1687 != null) {
                    client.field_1687.entities.forEach(System.out::println);
                }
                break;
            case "leave":
                // As in the game, leaving a world drops the presses not yet taken.
                client.field_1724 = null;
                client.field_1687 = null;
                KEY_BINDINGS.forEach(key -> key.timesPressed = 0);
                break;
            case "":
                break;
            default:
                System.out.println(USAGE);
        }
    }

    private static double number(String[] word, int index) {
        return Double.parseDouble(word[index]);
    }

    private static JsonObject read(String resource) throws IOException {
        try (InputStream stream = Host.class.getClassLoader().getResourceAsStream(resource)) {
            return JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
