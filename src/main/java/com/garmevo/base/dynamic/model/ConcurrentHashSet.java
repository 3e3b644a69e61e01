/*
 * A thread-safe set of elements built on a ConcurrentHashMap whose keys are the elements and whose
 * values are always Boolean.TRUE, exposing basic add, remove, lookup and size operations.
 */
package com.garmevo.base.dynamic.model;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于多线程下存储元素,简单实现增删
 */
public class ConcurrentHashSet<E> {
  private final ConcurrentHashMap<E, Boolean> map = new ConcurrentHashMap<>();

  public boolean add(E e) {
    // put returns the previous value, so this is true only when the element was not already
    // present.
    return map.put(e, Boolean.TRUE) == null;
  }

  public boolean isEmpty(){
    return map.isEmpty();
  }

  public Set<E> keySet(){
    // The key set is a live view backed by the map, so later changes show through it.
    return map.keySet();
  }

  public boolean contains(E e){
    return map.containsKey(e);
  }

  public int size() {
    return map.size();
  }

  public void clear() {
    map.clear();
  }

  public boolean remove(E o) {
    return map.remove(o) != null;
  }

}
