// Stand-in for the 7moor customer-service SDK's ChatEmoji (com.moor.imkf.model.entity), which no
// registry serves here: one emoji entry, its drawable id, its text code (such as ":smile:") and
// its drawable name.
package com.moor.imkf.model.entity;

public class ChatEmoji {

    private int id;
    private String character;
    private String faceName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }
}
