package app.avatar.render;

import java.io.BufferedReader;

/**
 * A source of text that opens a new reader on each call (ClothesInfoParser reads its encrypted
 * clothes file through it).
 */
public interface ReaderSource {
    BufferedReader openReader();
}
