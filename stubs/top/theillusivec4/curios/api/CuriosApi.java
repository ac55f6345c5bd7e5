// Stand-in for the Curios API: the curios that each entity wears.
package top.theillusivec4.curios.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class CuriosApi {
    /**
     * Lookups come from this hand-filled static map, not from the entity's own Curios data.
     */
    public static final Map<LivingEntity, List<ItemStack>> INVENTORIES = new HashMap<>();

    public static Optional<Handler> getCuriosInventory(LivingEntity entity) {
        return Optional.ofNullable(INVENTORIES.get(entity)).map(Handler::new);
    }

    public record Handler(List<ItemStack> curios) {
        public List<ItemStack> findCurios(Predicate<ItemStack> filter) {
            return curios.stream().filter(filter).toList();
        }

        public Optional<ItemStack> findFirstCurio(Predicate<ItemStack> filter) {
            return curios.stream().filter(filter).findFirst();
        }
    }
}
