// Stand-in for Android Architecture Components' LifecycleRegistry (Google's repository only): keeps
// the owner's state and calls each observer's @OnLifecycleEvent methods, catching a late observer
// up to the current state.
package android.arch.lifecycle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final List<LifecycleObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
        Event[] upEvents = {Event.ON_CREATE, Event.ON_START, Event.ON_RESUME};
        State[] reached = {State.CREATED, State.STARTED, State.RESUMED};
        for (int i = 0; i < upEvents.length && state.isAtLeast(reached[i]); i++) {
            dispatch(observer, upEvents[i]);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                state = State.CREATED;
                break;
            case ON_START:
            case ON_PAUSE:
                state = State.STARTED;
                break;
            case ON_RESUME:
                state = State.RESUMED;
                break;
            // ON_ANY also lands here and marks the owner destroyed, while the library throws
            // IllegalArgumentException for it.
            default:
                state = State.DESTROYED;
        }
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            dispatch(observer, event);
        }
    }

    private void dispatch(LifecycleObserver observer, Event event) {
        // Finds annotated methods on the observer's own class only, while the library also takes
        // them from superclasses and interfaces.
        for (Method method : observer.getClass().getDeclaredMethods()) {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if (annotation == null || (annotation.value() != event && annotation.value() != Event.ON_ANY)) {
                continue;
            }
            Object[] all = {owner, event};
            Object[] args = new Object[method.getParameterCount()];
            System.arraycopy(all, 0, args, 0, args.length);
            try {
                method.setAccessible(true);
                method.invoke(observer, args);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
            }
        }
    }
}
