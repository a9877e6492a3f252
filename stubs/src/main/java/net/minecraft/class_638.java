// Stand-in for the game's client world (class_638), for building and hosting the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class class_638 {
    /** The mobs the host spawned. */
    public final List<class_1297> entities = new ArrayList<>();

    /** The entities of that class (subclasses too) whose position lies in the box and that pass the predicate. */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        // Only the position is tested here; the game tests bounding boxes.
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.contains(entity.method_23317(), entity.method_23318(), entity.method_23321()))
                .filter(predicate).collect(Collectors.toList());
    }
}
