package com.quateren;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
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
import org.lwjgl.glfw.GLFW;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

@Environment(EnvType.CLIENT)
public class MobPickleAkinM15 implements ClientModInitializer {
    // Identifiant officiel du mod
    public static final String MOD_ID = "hidenamesv25";
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Variables pour la visibilité et le rayon
    private static double hostileRadius = 15.0; // Valeur initiale du rayon
    private static double friendlyRadius = 15.0;
    private static boolean showHostileNames = false; // État initial des noms hostiles masqués
    private static boolean showFriendlyNames = false; // État initial des noms amicaux masqués
    private static final List<class_1297> shownMobs = new ArrayList<>(); // Mobs dont le nom était affiché au dernier tick

    // Déclaration des touches
    private static class_304 toggleHostileKey;
    private static class_304 toggleFriendlyKey;
    private static class_304 increaseHostileRadiusKey;
    private static class_304 increaseFriendlyRadiusKey;

    // Liste des valeurs de rayon
    private static final double[] RADIUS_VALUES = {5, 10, 15, 20, 25, 30, 35, 40, 45, 50};
    /**
     * This index must point at the value hostileRadius starts with. RADIUS_VALUES[2] is 15, so
     * changing either one alone puts the displayed radius and the next step out of step.
     */
    private static int hostileRadiusIndex = 2; // Valeur initiale correspondant à 15
    /**
     * This must stay in step with friendlyRadius in the same way: index 2 holds 15.
     */
    private static int friendlyRadiusIndex = 2; // Valeur initiale correspondant à 15

    @Override
    public void onInitializeClient() {
        // Enregistrement des touches clavier
        toggleHostileKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.hidenamesv25.toggle_hostile",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_INSERT, // Touche Inser
                "category.hidenamesv25"
        ));

        toggleFriendlyKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.hidenamesv25.toggle_friendly",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_DELETE, // Touche Suppr
                "category.hidenamesv25"
        ));

        // Touches pour modifier les rayons
        increaseHostileRadiusKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.hidenamesv25.hostile_radius",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_PAGE_UP, // Touche Page Haut
                "category.hidenamesv25"
        ));

        increaseFriendlyRadiusKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.hidenamesv25.friendly_radius",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_PAGE_DOWN, // Touche Page Bas
                "category.hidenamesv25"
        ));

        // Ajout d'un événement pour détecter les touches pressées
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Gestion de la visibilité des noms hostiles
            if (toggleHostileKey.method_1436()) {
                // This runs once per key press in the tick. The box scan below uses the new state
                // in the same tick.
                showHostileNames = !showHostileNames;
                String message = showHostileNames ? "Hostile mob names are now visible." : "Hostile mob names are now hidden.";
                if (client.field_1724 != null) client.field_1724.method_7353(class_2561.method_43470(message), true);
                LOGGER.info(message);
            }

            // Gestion de la visibilité des noms amicaux
            if (toggleFriendlyKey.method_1436()) {
                showFriendlyNames = !showFriendlyNames;
                String message = showFriendlyNames ? "Friendly mob names are now visible." : "Friendly mob names are now hidden.";
                if (client.field_1724 != null) client.field_1724.method_7353(class_2561.method_43470(message), true);
                LOGGER.info(message);
            }

            // Gestion du rayon des mobs hostiles
            if (increaseHostileRadiusKey.method_1436()) {
                // Both radius keys step upward through RADIUS_VALUES and wrap, so 50 goes back to
                // 5. From index 9 the next press gives index 0.
                if (hostileRadiusIndex >= RADIUS_VALUES.length - 1) {
                    hostileRadiusIndex = 0; // Réinitialiser à la première valeur
                } else {
                    hostileRadiusIndex++; // Passer à la prochaine valeur
                }
                // The radius is read again from the table, never computed, so it only takes the
                // listed values.
                hostileRadius = RADIUS_VALUES[hostileRadiusIndex];
                String message = "Hostile mob radius set to " + hostileRadius + " blocks.";
                if (client.field_1724 != null) client.field_1724.method_7353(class_2561.method_43470(message), true);
                LOGGER.info(message);
            }

            // Gestion du rayon des mobs amicaux
            if (increaseFriendlyRadiusKey.method_1436()) {
                // This cycles the same way as the hostile radius: it always advances one step and
                // wraps from the last value to the first.
                if (friendlyRadiusIndex >= RADIUS_VALUES.length - 1) {
                    friendlyRadiusIndex = 0; // Réinitialiser à la première valeur
                } else {
                    friendlyRadiusIndex++; // Passer à la prochaine valeur
                }
                friendlyRadius = RADIUS_VALUES[friendlyRadiusIndex];
                String message = "Friendly mob radius set to " + friendlyRadius + " blocks.";
                if (client.field_1724 != null) client.field_1724.method_7353(class_2561.method_43470(message), true);
                LOGGER.info(message);
            }

            // Everything after this line reads the player and the world, so the scan stops here
            // when either is absent.
            if (client.field_1724 == null || client.field_1687 == null) return; // Ignorer si le joueur ou le monde n'existe pas

            class_1657 player = client.field_1724;

            // Hide the names shown on the last tick first; the scans below show again those still
            // in range, so a mob left outside the box does not keep its name shown.
            shownMobs.forEach(mob -> mob.method_5880(false));
            shownMobs.clear();

            // Définir les zones pour les rayons séparés
            class_238 hostileBox = new class_238(
                    player.method_23317() - hostileRadius, player.method_23318() - hostileRadius, player.method_23321() - hostileRadius,
                    player.method_23317() + hostileRadius, player.method_23318() + hostileRadius, player.method_23321() + hostileRadius
            );
            class_238 friendlyBox = new class_238(
                    player.method_23317() - friendlyRadius, player.method_23318() - friendlyRadius, player.method_23321() - friendlyRadius,
                    player.method_23317() + friendlyRadius, player.method_23318() + friendlyRadius, player.method_23321() + friendlyRadius
            );

            // Parcourir les mobs hostiles dans la zone définie
            for (class_1588 hostile : client.field_1687.method_8390(class_1588.class, hostileBox, e -> true)) {
                updateHostileMobName(hostile, player);
            }

            // Parcourir les mobs amicaux dans la zone définie
            for (class_1296 passive : client.field_1687.method_8390(class_1296.class, friendlyBox, e -> true)) {
                updateFriendlyMobName(passive, player);
            }
        });

        // Log initialisation dans la console
        LOGGER.info("[{}] mod initialized on client side.", MOD_ID);
    }

    // Méthode pour mettre à jour l'affichage des noms des mobs hostiles
    private static void updateHostileMobName(class_1297 entity, class_1657 player) {
        // This is compared with the same radius that sized the box, so a radius change applies to
        // both on the next tick.
        double distance = player.method_5739(entity);

        // Mobs in the box but farther than the radius fall here and get their name hidden. With r
        // = 15, a mob at (14, 0, 14) is in the box but about 19.8 away.
        if (distance <= hostileRadius && showHostileNames) {
            String mobName = entity.method_5864().method_5897().getString();
            // The name is rebuilt from the mob's type every tick while shown, so it replaces any
            // name set on the entity before.
            entity.method_5665(class_2561.method_43470(mobName)); // Afficher le nom du mob
            entity.method_5880(true); // Afficher le nom
            shownMobs.add(entity);
        } else {
            entity.method_5880(false); // Rendre le nom invisible
        }
    }

    // Méthode pour mettre à jour l'affichage des noms des mobs amicaux
    private static void updateFriendlyMobName(class_1297 entity, class_1657 player) {
        double distance = player.method_5739(entity);

        if (distance <= friendlyRadius && showFriendlyNames) {
            String mobName = entity.method_5864().method_5897().getString();
            entity.method_5665(class_2561.method_43470(mobName)); // Afficher le nom du mob
            entity.method_5880(true); // Afficher le nom
            shownMobs.add(entity);
        } else {
            entity.method_5880(false); // Rendre le nom invisible
        }
    }
}
