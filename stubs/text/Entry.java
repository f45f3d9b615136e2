// Stand-in for the subtitle parser's timed cue entry that a parse hands to its consumer (a type
// only).
package text;

public class Entry {
}
