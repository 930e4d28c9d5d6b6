/*
 * Syntax-tree nodes for a small script language that reads and writes game state in a GameScope
 * through reflection. Each node keeps up to two children in left and right and its token in text,
 * and evaluate walks the tree depth-first, returning boxed values: Float for arithmetic, Boolean
 * for comparisons and logic, String, or any field value. Nodes that name a storage place
 * (variables, field access, array and map indexing) override assign, which AssignOp calls with the
 * compound operator character, or 0 for a plain '='. After the write, AssignOp releases its whole
 * tree, which hands any map loaded by an ArrayIndex back to MapPool.
 */
package game.expression;

import android.text.TextUtils;

import com.melvomex.game.bean.GameInformation;
import com.melvomex.game.bean.MapBean;

import app.game.engine.data.GameScope;
import app.game.engine.map.MapLoader;
import app.game.engine.map.MapPool;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * 表达式节点基类
 */
public abstract class Expression {
    /**
     * Operand children; leaves leave both null, and FieldAccess uses right only for its text as a
     * field name.
     */
    public Expression left, right;
    /**
     * Token text: identifier name, string content, operator symbol, or for AssignOp the compound
     * operator character (null for a plain '=').
     */
    public String text;

    public abstract Object evaluate(GameScope scope);

    /**
     * 赋值
     */
    public void assign(GameScope scope, char op, Object value) {
        // Only nodes that name a storage place override this, so any other node left of '=' fails
        // here, e.g. "1=2".
        throw new RuntimeException("语法不正确");
    }

    /**
     * 实际运算符
     */
    public Number applyOp(Object o1, Object o2, char op) {
        // Both operands are widened to float, so the result is always a Float, e.g. 7 and 2 with
        // '/' give 3.5 and with '%' give 1. Division by zero gives Infinity or NaN (always NaN for
        // '%'), not an exception. A non-number operand reaches the exception below.
        if (o1 instanceof Number && o2 instanceof Number) {
            float f1 = ((Number) o1).floatValue();
            float f2 = ((Number) o2).floatValue();
            if (op == '*') {
                return f1 * f2;
            } else if (op == '+') {
                return f1 + f2;
            } else if (op == '-') {
                return f1 - f2;
            } else if (op == '/') {
                return f1 / f2;
            } else if (op == '%') {
                return f1 % f2;
            }
        }
        throw new RuntimeException("语法不正确");
    }

    /**
     * Releases children depth-first; ArrayIndex overrides this to return a loaded map to the pool.
     */
    public void release() {
        if (left != null) {
            left.release();
        }
        if (right != null) {
            right.release();
        }
    }

    public static class NumberLiteral extends Expression {
        public float value;
        @Override
        public Object evaluate(GameScope scope) {
            // Boxed as Float, which applyOp and CompareOp accept as a Number.
            return value;
        }
    }

    public static class StringLiteral extends Expression {
        @Override
        public Object evaluate(GameScope scope) {
            // text holds the characters between the quotes, or a map key read from brackets.
            return text;
        }
    }

    public static class VariableRef extends Expression {

        @Override
        public void assign(GameScope scope, char op, Object value) {
            try {
                // getDeclaredField sees only fields declared on the scope's own runtime class, not
                // inherited ones; a missing name becomes the syntax error below.
                Field field = scope.getClass().getDeclaredField(text);
                assignField(scope, field, op, value);
            } catch (Exception e) {
                throw new RuntimeException("语法不正确", e);
            }
        }

        @Override
        public Object evaluate(GameScope scope) {
            // These four words are checked before the field lookup, so a scope field with one of
            // these names cannot be read through a bare name.
            if ("null".equals(text)) {
                return null;
            }
            if ("map".equals(text)) {
                // "map" yields a marker string that ArrayIndex turns into a map load, e.g. map[3].
                return "map";
            }
            if ("true".equals(text)) {
                return true;
            }
            if ("false".equals(text)) {
                return false;
            }
            try {
                Field field = scope.getClass().getDeclaredField(text);
                // Private fields need setAccessible before get.
                field.setAccessible(true);
                return field.get(scope);
            } catch (Exception e) {
                throw new RuntimeException("语法不正确", e);
            }
        }
    }

    /**
     * 二元运算符，优先级数值越小结合越紧
     */
    public static abstract class BinaryOp extends Expression {
        public abstract int priority();
    }

    public static class FieldAccess extends BinaryOp {
        @Override
        public Object evaluate(GameScope scope) {
            // Only the left side is evaluated; right is the identifier node used just for its
            // text, e.g. "a.hp" reads field hp of the value of a.
            Object o = left.evaluate(scope);
            try {
                // A null left value throws here and is wrapped as a syntax error like any other
                // lookup failure.
                Field field = o.getClass().getDeclaredField(right.text);
                field.setAccessible(true);
                return field.get(o);
            } catch (Exception e) {
                throw new RuntimeException("语法不正确", e);
            }
        }

        @Override
        public void assign(GameScope scope, char op, Object value) {
            // The object written to comes from evaluating the left chain, so "a.b.c=1" writes c on
            // the value of a.b.
            Object o = left.evaluate(scope);
            try {
                Field field = o.getClass().getDeclaredField(right.text);
                assignField(o, field, op, value);
            } catch (Exception e) {
                throw new RuntimeException("语法不正确", e);
            }
        }

        @Override
        public int priority() {
            // Member access binds tightest, together with both kinds of indexing.
            return 1;
        }
    }

    public static class ArrayIndex extends BinaryOp {
        /**
         * Map most recently loaded through map[n], kept so release can recycle it.
         */
        public MapBean bean;
        @Override
        public Object evaluate(GameScope scope) {
            Object obj = left.evaluate(scope);
            Object o2 = right.evaluate(scope);
            if (o2 instanceof Number) {
                // A Float index truncates, e.g. 2.9 reads element 2.
                int index = ((Number) o2).intValue();
                // A left side equal to the marker string "map" selects a map load instead of array
                // access, e.g. map[3] loads the map whose key MapLoader.getMapKey gives for 3.
                if (obj instanceof String && TextUtils.equals("map", (String) obj)) {
                    bean = MapLoader.loadMap(MapLoader.getMapKey(index));
                    return bean;
                }
                // Array.get works on primitive and object arrays alike and boxes primitive
                // elements.
                return Array.get(obj, index);
            }
            throw new RuntimeException("语法不正确");
        }

        @Override
        public void assign(GameScope scope, char op, Object value) {
            Object arr = left.evaluate(scope);
            Object o2 = right.evaluate(scope);
            if (o2 instanceof Number) {
                int index = ((Number) o2).intValue();
                if (op != 0) {
                    // Compound assignment reads the current element first, e.g. arr[1]+=2 on an
                    // int element holding 5 gives 7.0f, stored as 7.
                    value = applyOp(Array.get(arr, index), value, op);
                }
                // Numbers are float here; an int array takes the truncated int, as int fields do.
                if (value instanceof Number && arr.getClass().getComponentType() == int.class) {
                    value = ((Number) value).intValue();
                }
                Array.set(arr, index, value);
                return;
            }
            throw new RuntimeException("语法不正确");
        }

        @Override
        public void release() {
            // When this node loaded a map, it is recycled instead of walking the children.
            if (bean != null) {
                MapPool.recycle(bean);
            } else {
                super.release();
            }
        }

        @Override
        public int priority() {
            return 1;
        }
    }

    public static class MapIndex extends BinaryOp {

        @Override
        public Object evaluate(GameScope scope) {
            // Keys come from bracket text as strings, e.g. m[gold] looks up "gold".
            Object map = left.evaluate(scope);
            Object key = right.evaluate(scope);
            if (key instanceof String) {
                if (map instanceof Map) {
                    return ((Map) map).get(key);
                }
            }
            throw new RuntimeException("语法不正确");
        }

        @Override
        public void assign(GameScope scope, char op, Object value) {
            Object map = left.evaluate(scope);
            Object seq = right.evaluate(scope);
            if (seq instanceof String && map instanceof Map) {
                String key = ((String) seq);
                // For a compound operator an absent key leaves value unchanged, so m[a]+=2 on a
                // missing key stores 2.
                if (op != 0) {
                    Object oldV = ((Map) map).get(seq);
                    if (oldV != null) {
                        value = applyOp(oldV, value, op);
                    }
                }
                // Only the two maps on the game main object can be written, matched by identity:
                // keys stores the number truncated to int and tools stores a ToolProperty.
                if (map == scope.getGameMain().keys) {
                    scope.getGameMain().keys.put(key, ((Number) value).intValue());
                    return;
                }
                if (map == scope.getGameMain().tools) {
                    scope.getGameMain().tools.put(key,
                            ((GameInformation.ToolProperty) value));
                    return;
                }
                throw new RuntimeException("不支持的map赋值");
            } else {
                throw new RuntimeException("语法不正确");
            }
        }

        @Override
        public int priority() {
            return 1;
        }
    }

    public static class AssignOp extends BinaryOp {
        @Override
        public Object evaluate(GameScope scope) {
            // The right side is evaluated before the target, so in a[0]=a[0]+1 the old value is
            // read before the write.
            Object value = right.evaluate(scope);
            // text holds the operator of +=, -=, *=, /= or %=; a plain '=' leaves it null, giving
            // op 0.
            char op = !TextUtils.isEmpty(text) ? text.charAt(0) : 0;
            left.assign(scope, op, value);
            // Releasing after the write frees the whole statement tree, including maps loaded by
            // any ArrayIndex inside it.
            release();
            return null;
        }

        @Override
        public int priority() {
            // Loosest binding, so the whole right side becomes the value, e.g. a=b+c assigns b+c.
            return 14;
        }
    }

    public static class CompareOp extends BinaryOp {
        @Override
        public Object evaluate(GameScope scope) {
            Object o1 = left.evaluate(scope);
            Object o2 = right.evaluate(scope);
            // Numbers compare as floats, so an int field holding 1 equals the literal 1.
            if (o1 instanceof Number && o2 instanceof Number) {
                float f1 = ((Number) o1).floatValue();
                float f2 = ((Number) o2).floatValue();
                switch (text) {
                    case ">":
                        return f1 > f2;
                    case "<":
                        return f1 < f2;
                    case ">=":
                        return f1 >= f2;
                    case "<=":
                        return f1 <= f2;
                    case "==":
                        return f1 == f2;
                    case "!=":
                        return f1 != f2;
                }
            } else if (o1 instanceof String && o2 instanceof String) {
                // Strings support only equality; "<" between strings falls through to the syntax
                // error.
                String s1 = ((String) o1);
                String s2 = ((String) o2);
                switch (text) {
                    case "==":
                        return TextUtils.equals(s1, s2);
                    case "!=":
                        return !TextUtils.equals(s1, s2);
                }
            } else {
                // Mixed or other types compare by reference, e.g. x==null tests whether x is null.
                switch (text) {
                    case "==":
                        return o1 == o2;
                    case "!=":
                        return o1 != o2;
                }
            }
            throw new RuntimeException("语法不正确");
        }

        @Override
        public int priority() {
            return 6;
        }
    }

    public static class AndOp extends BinaryOp {
        @Override
        public Object evaluate(GameScope scope) {
            Object o1 = left.evaluate(scope);
            Object o2 = right.evaluate(scope);
            // Both sides are evaluated before the check, so there is no short-circuit, and both
            // must be Boolean.
            if (o1 instanceof Boolean && o2 instanceof Boolean) {
                return (Boolean) o1 && (Boolean) o2;
            }
            throw new RuntimeException("语法不正确");
        }

        @Override
        public int priority() {
            return 11;
        }
    }

    public static class OrOp extends BinaryOp {
        @Override
        public Object evaluate(GameScope scope) {
            Object o1 = left.evaluate(scope);
            Object o2 = right.evaluate(scope);
            // As with AndOp, both operands are always evaluated.
            if (o1 instanceof Boolean && o2 instanceof Boolean) {
                return (Boolean) o1 || (Boolean) o2;
            }
            throw new RuntimeException("语法不正确");
        }

        @Override
        public int priority() {
            return 12;
        }
    }

    public static class ArithmeticOp extends BinaryOp {
        @Override
        public Object evaluate(GameScope scope) {
            Object o1 = left.evaluate(scope);
            Object o2 = right.evaluate(scope);
            return applyOp(o1, o2, text.charAt(0));
        }

        @Override
        public int priority() {
            // Multiplicative operators bind tighter (3) than additive ones (4), so a+b*c groups as
            // a+(b*c).
            if ("+-".contains(text)) {
                return 4;
            } else if ("*/%".contains(text)) {
                return 3;
            }
            return 4;
        }
    }

    /**
     * Shared by VariableRef and FieldAccess: for a compound op the current value is read and
     * combined first, e.g. hp-=3 on an int field holding 10 gives 7.0f.
     */
    public void assignField(Object o, Field field, char op, Object value) {
        if (op != 0) {
            try {
                field.setAccessible(true);
                Object oldV = field.get(o);
                value = applyOp(oldV, value, op);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("语法不正确", e);
            }
        }

        try {
            field.setAccessible(true);
            Class<?> type = field.getType();
            // applyOp yields Float, so numbers are converted to the field's primitive type; an int
            // field truncates, e.g. 2.5 stores 2.
            if (value instanceof Number) {
                if (type.equals(int.class)) {
                    field.set(o, ((Number) value).intValue());
                } else if (type.equals(float.class)) {
                    field.set(o, ((Number) value).floatValue());
                }
            } else {
                field.set(o, value);
            }
        } catch (Exception e) {
            throw new RuntimeException("语法不正确", e);
        }
    }
}
