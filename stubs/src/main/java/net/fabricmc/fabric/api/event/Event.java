// Stand-in for Fabric API's Event, for building and hosting the mod here.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    /** Calls every registered listener; the host calls it when the event happens. */
    protected T invoker;

    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);
}
