/*
 * Holds an ordered list of grouping items, one per grouped column, and compares, hashes and slices
 * it. Paths are ordered value by value, and a shorter prefix sorts first. getSubPath drops the
 * leading item, so a caller can walk the path one level at a time, as the tree builder does when
 * it descends from the root.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.grouping;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GroupingPath implements Comparable<GroupingPath> {
    private List<GroupingPathItem> path;

    /**
     * The given list is kept as it is, not copied; a null list becomes an empty path, so size and
     * isEmpty never see null.
     */
    public GroupingPath(List<GroupingPathItem> path) {
        if (path != null) {
            this.path = path;
        } else {
            this.path = new ArrayList<>();
        }
    }

    @Override
    public int compareTo(GroupingPath o) {
        if (o == null) {
            return 1;
        } else {
            // Example: ["a","b"] against ["a","c"] returns "b".compareTo("c"), which is negative;
            // ["a","b"] against ["a"] matches the shared item and returns 2 - 1 = 1.
            int min = Math.min(this.getSize(), o.getSize());
            for (int i = 0; i < min; i++) {
                String currentValue = this.getValue(i);
                // A null value in this path sorts before anything at that position.
                if (currentValue == null) {
                    return -1;
                }
                int result = currentValue.compareTo(o.getValue(i));
                if (result != 0) {
                    return result;
                }
            }
            return this.getSize() - o.getSize();
        }
    }

    public GroupingPathItem get(int index) {
        return path.get(index);
    }

    public String getValue(int index) {
        return path.get(index).getColumnValue();
    }

    public String getType(int index) {
        return path.get(index).getColumnType();
    }

    public String getName(int index) {
        return path.get(index).getColumnName();
    }

    public List<String> getValuesFullPath() {
        List<String> result = new ArrayList<>();
        for (GroupingPathItem item : path) {
            result.add(item.getColumnValue());
        }
        return result;
    }

    public int getSize() {
        return path.size();
    }

    public GroupingPath getSubPath() {
        int size = path.size();
        if (size <= 1) {
            return new GroupingPath(new ArrayList<>());
        } else {
            // subList is a view on the same backing list, so the sub-path shares items with this
            // path.
            return new GroupingPath(path.subList(1, path.size()));
        }
    }

    public boolean isEmpty() {
        return path.isEmpty();
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 13 * hash + Objects.hashCode(this.path);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final GroupingPath other = (GroupingPath) obj;
        return Objects.equals(this.path, other.path);
    }

    @Override
    public String toString() {
        return "GroupingPath{" + "path=" + path + '}';
    }
}
