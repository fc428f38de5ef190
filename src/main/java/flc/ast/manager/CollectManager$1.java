/*
 * Gson TypeToken subclass that captures List<WaterMark> for typed JSON parsing and keeps a
 * reference to its CollectManager.
 */
package flc.ast.manager;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.WaterMark;

class CollectManager$1 extends TypeToken<List<WaterMark>> {  
    final CollectManager owner;

public CollectManager$1(CollectManager owner) {  
    this.owner=owner;
}
}
