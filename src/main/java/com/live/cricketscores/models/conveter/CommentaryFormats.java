package com.live.cricketscores.models.conveter;

import g9.a_2;
import g9.c_2;

/**
 * Package-private, so outside code can read Commentary.commentaryFormats but cannot name its type.
 */
class CommentaryFormats{

    @a_2
    @c_2("bold")
    public Bold bold;

    @a_2
    @c_2("italic")
    public Italic italic;
}
