/*
 * Turns script text into Expression trees, one root per statement separated by ';', kept in nodes
 * for later evaluation. Each statement has its spaces removed and is scanned left to right by
 * readToken, which advances the shared cursor nextHead. parseNext alternates operand and operator
 * tokens and arranges operators by priority, lower numbers binding tighter and equal priorities
 * grouping to the left. Bracket indexing makes readToken return the operator and stash its index
 * operand in pending for the next call.
 */
package game.expression;

public class ExpressionParser {

    /**
     * Current statement with spaces stripped; nextHead indexes its next unread character.
     */
    public String expression;
    public int nextHead;

    public Expression[] nodes;

    public ExpressionParser(String expressionStr) {
        // split drops trailing empty strings, so a trailing ';' adds no extra root.
        String[] statements = expressionStr.split(";");
        nodes = new Expression[statements.length];
        for (int i = 0; i < statements.length; i++) {
            nextHead = 0;
            expression = statements[i].trim();
            // Removing every space, including any between quotes, spares the tokenizer from
            // skipping whitespace.
            expression = expression.replaceAll(" ", "");
            nodes[i] = parseNext(null);
        }
    }

    /**
     * Holds the operand already read in the bracket index case; the next readToken call returns it.
     */
    public Expression pending;

    // 按运算符优先级构建语法树
    public final Expression parseNext(Expression.BinaryOp parent) {
        // parent, when given, already has its left operand and is waiting for the right one.
        Expression exp1 = readToken();
        // A minus where an operand belongs is the sign of the number after it, e.g. "x=-5".
        if (exp1 instanceof Expression.ArithmeticOp && "-".equals(exp1.text)) {
            Expression.NumberLiteral number = readNumber();
            number.value = -number.value;
            exp1 = number;
        }
        // After an operand an operator must follow; null means the statement ended.
        Expression.BinaryOp exp2 = ((Expression.BinaryOp) readToken());
        if (exp2 == null) {
            if (parent == null) {
                return exp1;
            } else {
                parent.right = exp1;
                return parent;
            }
        }
        if (parent == null) {
            parent = exp2;
            parent.left = exp1;
            return parseNext(parent);
        } else {
            // The new operator binds no tighter than parent, so parent takes exp1 and becomes
            // exp2's left operand, e.g. a*b+c gives (a*b)+c and a-b-c gives (a-b)-c.
            if (exp2.priority() >= parent.priority()) {
                exp2.left = parent;
                parent.right = exp1;
                parent = exp2;
                return parseNext(parent);
            }else {
                // exp2 binds tighter, so it takes exp1 and the rest of the statement is parsed
                // under it, e.g. in a+b*c the product becomes the right of +.
                exp2.left = exp1;
                exp2 = (Expression.BinaryOp) parseNext(exp2);
                // The rest may hold operators that bind no tighter than parent. The lowest of them
                // on the left edge takes parent as its left operand, e.g. "a-b*c+d" gives
                // (a-(b*c))+d.
                Expression.BinaryOp top = null;
                for (Expression e = exp2; e instanceof Expression.BinaryOp
                        && ((Expression.BinaryOp) e).priority() >= parent.priority(); e = e.left) {
                    top = (Expression.BinaryOp) e;
                }
                if (top != null) {
                    parent.right = top.left;
                    top.left = parent;
                    return exp2;
                }
                // No looser operator followed, so the whole subtree is parent's right operand.
                parent.right = exp2;
            }
        }
        return parent;
    }

    public final Expression readToken() {
        // Set by the '[' case so the index comes back as the operand right after the ArrayIndex or
        // MapIndex operator.
        if (pending != null) {
            Expression exp = pending;
            pending = null;
            return exp;
        }
        // End of input yields null, which parseNext treats as the end of the statement.
        if (nextHead >= expression.length()) {
            return null;
        }
        char c = expression.charAt(nextHead);
        char c2 = 0;
        if (nextHead < expression.length() - 1) {
            c2 = expression.charAt(nextHead + 1);
        }

        // Identifiers start with a letter or underscore and go on with letters, digits and
        // underscores, so "a1" is one name.
        if (Character.isLetter(c) || c == '_') {
            StringBuilder sb = new StringBuilder();
            do {
                c = expression.charAt(nextHead);
                if (Character.isLetterOrDigit(c) || c == '_') {
                    sb.append(c);
                    nextHead++;
                } else {
                    break;
                }
            } while (nextHead < expression.length());
            Expression.VariableRef var = new Expression.VariableRef();
            var.text = sb.toString();
            return var;
        } else {
            if (Character.isDigit(c)) {
                return readNumber();
            }
            if (c == '"') {
                // Skips the opening quote; readStringLiteral consumes up to and including the
                // closing one.
                nextHead++;
                return readStringLiteral('"');
            }
            // A character that no case handles leaves exp null without moving nextHead, so
            // parseNext ends the statement there, e.g. at '('.
            Expression exp = null;
            switch (c) {
                case '&':
                    if (c2 == '&') {
                        exp = new Expression.AndOp();
                        nextHead += 2;
                    } else {
                        throw new RuntimeException("语法不支持");
                    }
                    break;
                case '|':
                    if (c2 == '|') {
                        exp = new Expression.OrOp();
                        nextHead += 2;
                    } else {
                        throw new RuntimeException("语法不支持");
                    }
                    break;
                case '=':
                    if (c2 == '=') {
                        exp = new Expression.CompareOp();
                        exp.text = "==";
                        nextHead += 2;
                    } else {
                        // A single '=' is plain assignment and leaves text null.
                        exp = new Expression.AssignOp();
                        nextHead++;
                    }
                    break;
                case '*':
                case '/':
                case '%':
                case '+':
                case '-':
                    // An operator followed by '=' is compound assignment, e.g. "+=" gives an
                    // AssignOp with text "+".
                    if (c2 == '=') {
                        exp = new Expression.AssignOp();
                        exp.text = "" + c;
                        nextHead += 2;
                    } else {
                        exp = new Expression.ArithmeticOp();
                        exp.text = "" + c;
                        nextHead++;
                    }
                    break;
                // The name after '.' is read as an ordinary identifier token and used as the field
                // name.
                case '.':
                    exp = new Expression.FieldAccess();
                    nextHead++;
                    break;
                case '!':
                    if (c2 == '=') {
                        exp = new Expression.CompareOp();
                        exp.text = "!=";
                        nextHead += 2;
                    } else {
                        throw new RuntimeException("语法不支持");
                    }
                    break;
                case '<':
                case '>':
                    exp = new Expression.CompareOp();
                    if (c2 == '=') {
                        exp.text = c + "=";
                        nextHead += 2;
                    } else {
                        exp.text = "" + c;
                        nextHead++;
                    }
                    break;
                case '[':
                    nextHead++;
                    // A digit after '[' means an array index, which must be a number literal; the
                    // extra step skips the closing ']', e.g. a[12] reads 12.
                    if (Character.isDigit(expression.charAt(nextHead))) {
                        exp = new Expression.ArrayIndex();
                        pending = readNumber();
                        nextHead++;
                    } else {
                        exp = new Expression.MapIndex();
                        // Otherwise everything up to ']' is taken verbatim as the map key, without
                        // quotes, e.g. m[gold] uses key "gold".
                        pending = readStringLiteral(']');
                    }
                    break;
            }
            return exp;
        }
    }

    public final Expression.NumberLiteral readNumber() {
        StringBuilder sb = new StringBuilder();
        do {
            char c = expression.charAt(nextHead);
            // Digits and dots are gathered and parsed by Float.valueOf, e.g. "1.5" gives 1.5f;
            // with none gathered Float.valueOf throws NumberFormatException.
            if (Character.isDigit(c) || c == '.') {
                sb.append(c);
                nextHead++;
            } else {
                break;
            }
        } while (nextHead < expression.length());
        Expression.NumberLiteral number = new Expression.NumberLiteral();
        number.value = Float.valueOf(sb.toString());
        return number;
    }

    /**
     * The caller has already consumed any opening character, and there is no escape handling.
     */
    public final Expression.StringLiteral readStringLiteral(char endChar) {
        StringBuilder sb = new StringBuilder();
        do {
            char c = expression.charAt(nextHead);
            nextHead++;
            // endChar must occur before the end of the statement, or charAt throws.
            if (c == endChar) {
                Expression.StringLiteral literal = new Expression.StringLiteral();
                literal.text = sb.toString();
                return literal;
            } else {
                sb.append(c);
            }
        } while (true);
    }
}
