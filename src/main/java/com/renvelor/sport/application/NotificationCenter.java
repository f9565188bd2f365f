/*
 * Delivers named notifications to registered objects by calling a named public method on each
 * through reflection. observerList maps a notification name to a map from a weak reference to the
 * observer to the method name. addObserver fills it, sendNotification walks it, and the two
 * removeObserver methods prune it and drop names left with no entries. Because WeakReference
 * compares by identity, no lookup can find an observer by key; each method scans the keys and
 * compares get() with ==.
 */
package com.renvelor.sport.application;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class NotificationCenter {
	
	/**
	 * A name stays here while at least one entry is stored under it; both removal methods delete
	 * the inner map once it is empty.
	 */
	private Map<String,Map<WeakReference<Object>,String>> observerList = new HashMap<String, Map<WeakReference<Object>,String>>();

	public void sendNotification(String notificationName,Object obj) {
		Map<WeakReference<Object>,String> observersMap =  observerList.get(notificationName);
		if(observersMap != null) {
			Set<WeakReference<Object>> setObserver = observersMap.keySet();
			Iterator<WeakReference<Object>> iterator = setObserver.iterator();
			while(iterator.hasNext()) {
				WeakReference<Object> observerReference = iterator.next();
				if(observerReference != null) {
					// A collected observer yields null and is skipped, but its entry stays in the
					// map.
					Object observer = observerReference.get();
					if(observer != null) {
						String methodName = observersMap.get(observerReference);
						Class<?> classObj = observer.getClass();
						// Each failure is printed and the loop moves on, so one observer without a
						// matching method does not stop delivery to the others.
						try {
							// getMethod finds only public methods, including inherited ones, and
							// here it needs exactly one parameter declared as Object. A method
							// taking a narrower type does not match and ends in the printed
							// NoSuchMethodException.
							Method method = classObj.getMethod(methodName,new Class[] {Object.class});
							method.invoke(observer, new Object[] {obj});
						} catch (SecurityException e) {
							e.printStackTrace();
						} catch (NoSuchMethodException e) {
							e.printStackTrace();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}else {
			return;
		}
	}
	
	/**
	 * Removes at most one entry under the name, matched by identity. The break ends the iteration
	 * right after the map changes. Passing null matches an entry whose observer has been
	 * collected.
	 */
	public void removeObserver(Object observer,String notificationName) {
		Map<WeakReference<Object>,String> currentObserversMap = observerList.get(notificationName);
		if(currentObserversMap != null) {
			Set<WeakReference<Object>> weakSet = currentObserversMap.keySet();
			for(WeakReference<Object> weakObserver:weakSet) {
				if(weakObserver != null) {
					if(weakObserver.get() == observer) {
						currentObserversMap.remove(weakObserver);
						break;
					}
				}
			}
			// An emptied inner map is dropped so that the name disappears from observerList; an
			// unknown name leaves everything unchanged.
			if(currentObserversMap.size() == 0) {
				observerList.remove(notificationName);
				return;
			}
		}
	}
	
	/**
	 * Removes the observer under every notification name. Within each name, the break stops after
	 * the first match, which is the only one because addObserver keeps one entry per observer.
	 */
	public void removeObserver(Object observer) {
		Iterator<Map<WeakReference<Object>,String>> mapIterator = observerList.values().iterator();
		while(mapIterator.hasNext()) {
			Map<WeakReference<Object>,String> observersMap = mapIterator.next();
			if(observersMap != null) {
				Set<WeakReference<Object>> weakSet = observersMap.keySet();
				for(WeakReference<Object> weakObserver:weakSet) {
					if(weakObserver != null) {
						if(weakObserver.get() == observer) {
							observersMap.remove(weakObserver);
							break;
						}
					}
				}
				if(observersMap.size() == 0) {
					// Removing through the iterator lets the outer loop over observerList continue
					// after it drops an empty name.
					mapIterator.remove();
				}
			}
		}
	}
	
	/**
	 * Keeps one entry per observer and name: registering again under the same name replaces the
	 * method name, so only the latest method is invoked.
	 */
	public void addObserver(Object observer, String notificationName, String methodName) {
		Map<WeakReference<Object>,String> currentObserversMap = observerList.get(notificationName);
		if(currentObserversMap != null) {
			boolean hasObserver = false;
			Set<WeakReference<Object>> weakSet = currentObserversMap.keySet();
			for(WeakReference<Object> weakObserver:weakSet) {
				if(weakObserver != null) {
					if(weakObserver.get() == observer) {
						currentObserversMap.remove(weakObserver);
						// The existing WeakReference key is removed and put back with the new
						// method name, so the same reference object is reused.
						currentObserversMap.put(weakObserver, methodName);
						hasObserver = true;
						// the map was modified, so iteration must stop here
						break;
					}
				}
			}
			if(!hasObserver) {
				// No existing entry matched, so a new weak reference is stored next to the others.
				currentObserversMap.put(new WeakReference<Object>(observer),methodName);
				return;
			}
		}else {
	        // The first observer for a name creates that name's inner map.
	        Map<WeakReference<Object>, String> newObserversMap = new HashMap<WeakReference<Object>, String>();
	        newObserversMap.put(new WeakReference<Object>(observer),methodName);
	        observerList.put(notificationName,newObserversMap);
		}
	}
}
