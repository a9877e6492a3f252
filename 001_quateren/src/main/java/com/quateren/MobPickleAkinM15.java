package com.quateren;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

public class MobPickleAkinM15 implements ClientModInitializer {

    public static final String MOD_ID = "hidenamesv25";

    private static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    // Default Radius for mob visibility
    private static double hostileRadius = 15.0;
    private static double friendlyRadius = 15.0;

    // Toggles for showing/hiding mob names
    private static boolean showHostileNames = false;
    private static boolean showFriendlyNames = false;

    // Mobs whose names were shown on the last tick
    private static final List<class_1297> shownMobs = new ArrayList<>();

    // Key Bindings
    private static class_304 toggleHostileKey;
    private static class_304 toggleFriendlyKey;
    private static class_304 increaseHostileRadiusKey;
    private static class_304 increaseFriendlyRadiusKey;

    // Predefined radius distances for cycling
    private static final double[] RADIUS_VALUES = {5, 10, 15, 20, 25, 30, 35, 40, 45, 50};
    /**
     * Must point at the entry equal to the initial hostileRadius (index 2 is 15); otherwise the
     * first press jumps from a value that is not in the list.
     */
    private static int hostileRadiusIndex = 2; // Default to 15 blocks
    /**
     * Must point at the entry equal to the initial friendlyRadius, for the same reason as the
     * hostile index.
     */
    private static int friendlyRadiusIndex = 2; // Default to 15 blocks

    @Override
    public void onInitializeClient() {
        // Register keybindings
        toggleHostileKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.hidenamesv25.toggle_hostile",
                        class_3675.class_307.field_1668,
                        260, // Insert
                        "category.hidenamesv25"
                )
        );

        toggleFriendlyKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.hidenamesv25.toggle_friendly",
                        class_3675.class_307.field_1668,
                        261, // Delete
                        "category.hidenamesv25"
                )
        );

        increaseHostileRadiusKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.hidenamesv25.hostile_radius",
                        class_3675.class_307.field_1668,
                        266, // Page Up
                        "category.hidenamesv25"
                )
        );

        increaseFriendlyRadiusKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.hidenamesv25.friendly_radius",
                        class_3675.class_307.field_1668,
                        267, // Page Down
                        "category.hidenamesv25"
                )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Check for keybinding presses and toggle visibility
            if (toggleHostileKey.method_1436()) {
                showHostileNames = !showHostileNames;
                String message = showHostileNames ? "Hostile mob names are now visible." : "Hostile mob names are now hidden.";
                if (client.field_1724 != null) client.field_1724.method_7353(class_2561.method_30163(message), true);
                LOGGER.info(message);
            }

            if (toggleFriendlyKey.method_1436()) {
                showFriendlyNames = !showFriendlyNames;
                String message = showFriendlyNames ? "Friendly mob names are now visible." : "Friendly mob names are now hidden.";
                if (client.field_1724 != null) client.field_1724.method_7353(class_2561.method_30163(message), true);
                LOGGER.info(message);
            }

            // Cycle hostile mob radius
            if (increaseHostileRadiusKey.method_1436()) {
                // Wraps from the last entry back to the first, so index 9 (50 blocks) goes to
                // index 0 (5 blocks) on the next press.
                hostileRadiusIndex = (hostileRadiusIndex >= RADIUS_VALUES.length - 1) ? 0 : hostileRadiusIndex + 1;
                hostileRadius = RADIUS_VALUES[hostileRadiusIndex];
                String message = "Hostile mob radius set to " + hostileRadius + " blocks.";
                if (client.field_1724 != null) client.field_1724.method_7353(class_2561.method_30163(message), true);
                LOGGER.info(message);
            }

            // Cycle friendly mob radius
            if (increaseFriendlyRadiusKey.method_1436()) {
                // This key also advances the index and wraps, exactly like the hostile one, so the
                // friendly radius only ever grows until it wraps to 5.
                friendlyRadiusIndex = (friendlyRadiusIndex >= RADIUS_VALUES.length - 1) ? 0 : friendlyRadiusIndex + 1;
                friendlyRadius = RADIUS_VALUES[friendlyRadiusIndex];
                String message = "Friendly mob radius set to " + friendlyRadius + " blocks.";
                if (client.field_1724 != null) client.field_1724.method_7353(class_2561.method_30163(message), true);
                LOGGER.info(message);
            }

            // Handle visibility of mob names
            if (client.field_1724 == null || client.field_1687 == null) {
                return;
            }

            class_1657 player = client.field_1724;

            // Hide the names shown on the last tick first; the scans below show again those still
            // in range, so a mob left outside the box does not keep its name shown.
            shownMobs.forEach(mob -> mob.method_5880(false));
            shownMobs.clear();

            // Define hostile and friendly mob areas around the player
            class_238 hostileArea = new class_238(player.method_23317() - hostileRadius, player.method_23318() - hostileRadius, player.method_23321() - hostileRadius,
                    player.method_23317() + hostileRadius, player.method_23318() + hostileRadius, player.method_23321() + hostileRadius);

            class_238 friendlyArea = new class_238(player.method_23317() - friendlyRadius, player.method_23318() - friendlyRadius, player.method_23321() - friendlyRadius,
                    player.method_23317() + friendlyRadius, player.method_23318() + friendlyRadius, player.method_23321() + friendlyRadius);

            // Iterate over hostile mobs and set custom names
            for (class_1588 mob : client.field_1687.method_8390(class_1588.class, hostileArea, e -> true)) {
                updateHostileMobName(mob, player);
            }

            // Iterate over friendly mobs and set custom names
            for (class_1296 mob : client.field_1687.method_8390(class_1296.class, friendlyArea, e -> true)) {
                updateFriendlyMobName(mob, player);
            }
        });

        LOGGER.info("[{}] mod initialized on client side.", MOD_ID);
    }

    // Helper method to update hostile mob names based on distance and toggle
    private static void updateHostileMobName(class_1297 entity, class_1657 player) {
        // The distance test repeats the box bounds on purpose, because corner entities of the cube
        // lie outside the radius.
        double distance = player.method_5739(entity);
        // Both the toggle and the radius must pass. Turning the toggle off hides names on the next
        // tick.
        if (distance <= hostileRadius && showHostileNames) {
            String mobName = entity.method_5864().method_5897().getString();
            entity.method_5665(class_2561.method_30163(mobName));
            entity.method_5880(true);
            shownMobs.add(entity);
        } else {
            // Only the visibility flag is cleared and the custom name set earlier stays.
            entity.method_5880(false);
        }
    }

    // Helper method to update friendly mob names based on distance and toggle
    private static void updateFriendlyMobName(class_1297 entity, class_1657 player) {
        // Same rule as the hostile helper, using the friendly radius and toggle.
        double distance = player.method_5739(entity);
        if (distance <= friendlyRadius && showFriendlyNames) {
            String mobName = entity.method_5864().method_5897().getString();
            entity.method_5665(class_2561.method_30163(mobName));
            entity.method_5880(true);
            shownMobs.add(entity);
        } else {
            entity.method_5880(false);
        }
    }
}
