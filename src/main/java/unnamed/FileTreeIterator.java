/*
 * Walks a file tree depth-first from walk.start, using a stack of per-directory nodes that each
 * hand out files one at a time. computeNext peeks at the top node, pops nodes once they are used
 * up, and pushes a new node for each subdirectory it meets. It stops when a file should be
 * produced or when the stack is empty. walk.direction decides whether directory nodes are top-down
 * or bottom-up, and nextValue and state pass the result to StatefulIterator.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;

public final class FileTreeIterator extends StatefulIterator {
    public final FileWalk walk;
    public final ArrayDeque stack;

    public FileTreeIterator(FileWalk walk) {
        this.walk = walk;
        ArrayDeque arrayDeque = new ArrayDeque<>();
        this.stack = arrayDeque;
        File file = (File) walk.start;
        // A start that is neither a directory nor a regular file, such as a path that does not
        // exist, leaves the stack empty and ends iteration before the first value.
        if (file.isDirectory()) {
            arrayDeque.push(newNode(file));
        } else if (file.isFile()) {
            arrayDeque.push(new SingleFileNode(file));
        } else {
            // 2 marks the iteration as finished
            state = 2;
        }
    }

    @Override
    public final void computeNext() {
        File file;
        while (true) {
            ArrayDeque arrayDeque = this.stack;
            WalkNode node = (WalkNode) arrayDeque.peek();
            if (node == null) {
                file = null;
                break;
            }
            file = node.nextFile();
            if (file == null) {
                arrayDeque.pop();
            } else if (file.equals(node.root) || !file.isDirectory() || arrayDeque.size() >= Integer.MAX_VALUE) {
                break;
            } else {
                arrayDeque.push(newNode(file));
            }
        }
        if (file == null) {
            state = 2;
        } else {
            // 1 marks nextValue as ready
            nextValue = file;
            state = 1;
        }
    }

    public final DirectoryNode newNode(File file) {
        // Ordinal 0 gives a top-down node and 1 a bottom-up node; any other direction goes to
        // Unreachable.fail().
        int ordinal = ((WalkDirection) this.walk.direction).ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return new BottomUpDirectoryNode(file);
            }
            Unreachable.fail();
            return null;
        }
        return new TopDownDirectoryNode(file);
    }
}
